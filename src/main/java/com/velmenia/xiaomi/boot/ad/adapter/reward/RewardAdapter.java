/*
 * Wraps one reward video of the mediation SDK. load requests it by unit id, keeps it, and reports
 * through LoadListener; a failure is also logged under position. showAd shows the kept ad and
 * passes its shown, reward and closed events to ShowListener.
 */
package com.velmenia.xiaomi.boot.ad.adapter.reward;

import android.app.Activity;

import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.rewardmimo.MMAdRewardVideo;
import com.xiaomi.ad.mediation.rewardmimo.MMRewardVideoAd;
import com.velmenia.xiaomi.boot.ad.utils.LogUtils;

/**
 * Loads one reward video for a unit id and shows it.
 */
public class RewardAdapter {
	private static final String TAG = "RewardAdapter";
	private MMRewardVideoAd mRewardAd;

	public void load(Activity activity, String position, String unitId, LoadListener listener) {
		new MMAdRewardVideo(activity, unitId).load(new MMAdRewardVideo.RewardVideoAdListener() {
			@Override
			public void onRewardVideoAdLoaded(MMRewardVideoAd ad) {
				// Stored before onAdReady runs, since callers show or pool this adapter inside
				// that callback.
				mRewardAd = ad;
				listener.onAdReady();
			}

			@Override
			public void onRewardVideoAdLoadError(MMAdError error) {
				LogUtils.e(TAG, position + " load failed: " + error.errorMessage);
				listener.onAdFailed();
			}
		});
	}

	public void showAd(Activity activity, ShowListener listener) {
		// Call only after onAdReady; mRewardAd is null until a load succeeds.
		mRewardAd.show(activity, new MMRewardVideoAd.RewardVideoAdInteractionListener() {
			@Override
			public void onAdShown() {
				listener.onAdShow();
			}

			@Override
			public void onAdReward() {
				listener.onAdReward();
			}

			@Override
			public void onAdClosed() {
				listener.onAdClose();
			}
		});
	}

	public interface LoadListener {
		void onAdReady();

		void onAdFailed();
	}

	public interface ShowListener {
		void onAdShow();

		void onAdReward();

		void onAdClose();
	}
}
