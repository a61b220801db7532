/*
 * Wraps one interstitial of the mediation SDK. load requests an ad by unit id, keeps it, and
 * reports through InterstitalLoadListener; a failure is also logged under scenceName. showAd later
 * shows the kept ad and passes its shown, clicked and closed events to InterstitalShowListener.
 */
package com.velmenia.xiaomi.boot.ad.adapter.inters;

import android.app.Activity;

import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.intersmimo.MMAdInterstitial;
import com.xiaomi.ad.mediation.intersmimo.MMInterstitialAd;
import com.velmenia.xiaomi.boot.ad.utils.LogUtils;

/**
 * Loads one interstitial for a unit id and shows it.
 */
public class InterstitalAdapter {
	private static final String TAG = "InterstitalAdapter";
	private MMInterstitialAd mInterstitial;

	public void load(Activity activity, String scenceName, boolean openMimoTwo, String unitId,
					 String adId, InterstitalLoadListener listener) {
		new MMAdInterstitial(activity, unitId).load(new MMAdInterstitial.InterstitialAdListener() {
			@Override
			public void onInterstitialAdLoaded(MMInterstitialAd ad) {
				// Stored before onAdReady runs, because callers may show or pool this adapter
				// inside that callback.
				mInterstitial = ad;
				listener.onAdReady();
			}

			@Override
			public void onInterstitialAdLoadError(MMAdError error) {
				LogUtils.e(TAG, scenceName + " load failed: " + error.errorMessage);
				listener.onAdFailed();
			}
		});
	}

	/**
	 * The loaded ad, null until a load succeeds.
	 */
	public MMInterstitialAd getInterstitial() {
		return mInterstitial;
	}

	public void showAd(Activity activity, String scenceName, String unitId, String adId,
					   InterstitalShowListener listener) {
		// Call only after onAdReady: mInterstitial stays null until a load has succeeded, and
		// getInterstitial is how callers can check this first.
		mInterstitial.show(activity, new MMInterstitialAd.InteractionListener() {
			@Override
			public void onAdShown() {
				listener.onAdShow();
			}

			@Override
			public void onAdClicked() {
				listener.onAdClick();
			}

			@Override
			public void onAdClosed() {
				listener.onAdClose();
			}
		});
	}
}
