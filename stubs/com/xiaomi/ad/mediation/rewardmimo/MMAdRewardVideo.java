package com.xiaomi.ad.mediation.rewardmimo;

import android.content.Context;
import android.text.TextUtils;

import com.xiaomi.ad.mediation.MMAdError;

/** Xiaomi ad SDK stand-in: an empty id fails, else one ad comes before load returns. */
public class MMAdRewardVideo {
	private final String mTagId;

	public MMAdRewardVideo(Context context, String tagId) {
		mTagId = tagId;
	}

	public void load(RewardVideoAdListener listener) {
		if (TextUtils.isEmpty(mTagId)) {
			listener.onRewardVideoAdLoadError(new MMAdError("empty tag id"));
			return;
		}
		listener.onRewardVideoAdLoaded(new MMRewardVideoAd());
	}

	public interface RewardVideoAdListener {
		void onRewardVideoAdLoaded(MMRewardVideoAd ad);

		void onRewardVideoAdLoadError(MMAdError error);
	}
}
