package com.velmenia.xiaomi.boot.ad.nativeAd;

import android.app.Activity;

import com.miui.zeus.mimo.sdk.NativeAdData;
import com.velmenia.xiaomi.boot.ad.adapter.nativeInters.NativeAdapter;
import com.velmenia.xiaomi.boot.ad.cache.AdCachePool;

/**
 * Singleton that shows one native ad at a time in the middle of the activity. It uses the pooled
 * adapter of the position when there is one and loads one otherwise.
 */
public class NativeAdManager {
	private static volatile NativeAdManager mInstance;
	private NativeAdapter mAdapter;

	public static NativeAdManager getInstance() {
		if (null == mInstance) {
			synchronized (NativeAdManager.class) {
				if (null == mInstance) {
					mInstance = new NativeAdManager();
				}
			}
		}
		return mInstance;
	}

	/**
	 * @param position   原生广告位id，也是缓存池的key
	 * @param nativeType 暂未使用
	 * @param callBack   可为空
	 */
	public synchronized void showCacheAd(Activity activity, String position, String adFrom,
										 int nativeType, NativeAdCallBack callBack) {
		NativeAdapter adapter = AdCachePool.instance().getNativeAd(position);
		if (adapter != null) {
			AdCachePool.instance().removeNativeAd(position);
			show(activity, adapter, callBack);
			return;
		}
		final NativeAdapter loader = new NativeAdapter();
		loader.load(position, new NativeAdLoadListener() {
			@Override
			public void onNativeAdLoaded(NativeAdData nativeAd) {
				show(activity, loader, callBack);
			}

			@Override
			public void onNativeAdLoadFail(String errorMsg) {
				if (callBack != null) {
					callBack.onFailed();
				}
			}
		});
	}

	private void show(Activity activity, NativeAdapter adapter, NativeAdCallBack callBack) {
		destroy();
		mAdapter = adapter;
		adapter.show(activity);
		if (callBack != null) {
			callBack.onShow();
		}
	}

	public synchronized void destroy() {
		if (mAdapter != null) {
			mAdapter.destroy();
			mAdapter = null;
		}
	}
}
