package com.xiaomi.ad.mediation.intersmimo;

import android.content.Context;
import android.text.TextUtils;

import com.xiaomi.ad.mediation.MMAdError;

/** Xiaomi ad SDK stand-in: an empty id fails, else one ad comes before load returns. */
public class MMAdInterstitial {
	private final String mTagId;

	public MMAdInterstitial(Context context, String tagId) {
		mTagId = tagId;
	}

	public void load(InterstitialAdListener listener) {
		if (TextUtils.isEmpty(mTagId)) {
			listener.onInterstitialAdLoadError(new MMAdError("empty tag id"));
			return;
		}
		listener.onInterstitialAdLoaded(new MMInterstitialAd());
	}

	public interface InterstitialAdListener {
		void onInterstitialAdLoaded(MMInterstitialAd ad);

		void onInterstitialAdLoadError(MMAdError error);
	}
}
