package com.velmenia.xiaomi.boot.ad.nativeAd;

import com.miui.zeus.mimo.sdk.NativeAdData;

/**
 * Result of a native ad load: the ad's data, or the error text.
 */
public interface NativeAdLoadListener {

	void onNativeAdLoaded(NativeAdData nativeAd);

	void onNativeAdLoadFail(String errorMsg);
}
