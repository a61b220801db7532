package com.velmenia.xiaomi.boot.ad.adapter.inters;

/**
 * Result of InterstitalAdapter.load; onAdReady means showAd may now be called.
 */
public interface InterstitalLoadListener {

	void onAdReady();

	void onAdFailed();
}
