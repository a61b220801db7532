package com.velmenia.xiaomi.boot.ad.nativeAd;

/**
 * Outcome of NativeAdManager.showCacheAd: the ad was shown, or its load failed.
 */
public interface NativeAdCallBack {

	void onShow();

	void onFailed();
}
