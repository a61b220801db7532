package com.velmenia.xiaomi.boot.ad.adapter.inters;

/**
 * Events of a shown interstitial, passed one for one by InterstitalAdapter.showAd.
 */
public interface InterstitalShowListener {

	void onAdShow();

	void onAdClick();

	void onAdClose();
}
