package com.velmenia.xiaomi.boot.ad.nativeAd;

import android.app.Activity;

import com.miui.zeus.mimo.sdk.NativeAdData;
import com.velmenia.xiaomi.boot.ad.adapter.banner.BannerAdapter;
import com.velmenia.xiaomi.boot.ad.cache.AdCachePool;

/**
 * Singleton that shows one native banner at a time as a strip at the bottom of the activity. It
 * uses the pooled adapter of the unit id when there is one and loads one otherwise.
 */
public class BannerNativeAdManage {
	private static volatile BannerNativeAdManage mInstance;
	private BannerAdapter mAdapter;

	public static BannerNativeAdManage getInstance() {
		if (null == mInstance) {
			synchronized (BannerNativeAdManage.class) {
				if (null == mInstance) {
					mInstance = new BannerNativeAdManage();
				}
			}
		}
		return mInstance;
	}

	/**
	 * @param nativeId   原生广告位id，也是缓存池的key
	 * @param nativeType 暂未使用
	 */
	public synchronized void showCacheAd(Activity activity, String position, String nativeId,
										 int nativeType, NativeAdLoadListener listener) {
		BannerAdapter adapter = AdCachePool.instance().getBannerAd(nativeId);
		if (adapter != null) {
			AdCachePool.instance().removeBannerAd(nativeId);
			show(activity, adapter, listener);
			return;
		}
		final BannerAdapter loader = new BannerAdapter();
		loader.load(nativeId, new NativeAdLoadListener() {
			@Override
			public void onNativeAdLoaded(NativeAdData nativeAd) {
				show(activity, loader, listener);
			}

			@Override
			public void onNativeAdLoadFail(String errorMsg) {
				listener.onNativeAdLoadFail(errorMsg);
			}
		});
	}

	private void show(Activity activity, BannerAdapter adapter, NativeAdLoadListener listener) {
		destroy();
		mAdapter = adapter;
		adapter.show(activity);
		listener.onNativeAdLoaded(adapter.getAdData());
	}

	public synchronized void destroy() {
		if (mAdapter != null) {
			mAdapter.destroy();
			mAdapter = null;
		}
	}

	/**
	 * Does nothing when no native banner is shown.
	 */
	public synchronized void setVisible(int visibility) {
		if (mAdapter != null) {
			mAdapter.setVisible(visibility);
		}
	}
}
