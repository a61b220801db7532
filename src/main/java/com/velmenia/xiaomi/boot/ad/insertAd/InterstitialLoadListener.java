/*
 * Callback reporting whether an interstitial request failed or succeeded.
 */
package com.velmenia.xiaomi.boot.ad.insertAd;

public interface InterstitialLoadListener {

	void loadFail();

	void loadSuccess();

}
