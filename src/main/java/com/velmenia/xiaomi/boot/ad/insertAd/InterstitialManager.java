/*
 * Shows interstitial ads for a unit id. It prefers an adapter already kept in AdCachePool and
 * loads a fresh one when the pool has none usable. A shown ad is dropped from the pool, and a
 * click or close on it starts cacheIntersAd, which pools the next loaded adapter so a later
 * showCacheAd can show it without waiting. Ads loaded through showCacheAd are shown as soon as
 * they are ready and are not pooled. All instance methods are synchronized on the single instance.
 */
package com.velmenia.xiaomi.boot.ad.insertAd;

import android.app.Activity;
import android.text.TextUtils;

import com.velmenia.xiaomi.boot.ad.adapter.inters.InterstitalAdapter;
import com.velmenia.xiaomi.boot.ad.adapter.inters.InterstitalLoadListener;
import com.velmenia.xiaomi.boot.ad.adapter.inters.InterstitalShowListener;
import com.velmenia.xiaomi.boot.ad.cache.AdCachePool;
import com.velmenia.xiaomi.boot.ad.nativeAd.NativeAdManager;

public class InterstitialManager {

	private static volatile InterstitialManager mInstance;

	/**
	 * Lazily creates the single manager with double-checked locking on the volatile field.
	 */
	public static InterstitialManager getInstance() {
		if (null == mInstance) {
			synchronized (InterstitialManager.class) {
				if (null == mInstance) {
					mInstance = new InterstitialManager();
				}
			}
		}
		return mInstance;
	}

	/**
	 * 用于展示已经缓存好了的广告
	 */
	public synchronized void showCacheAd(Activity activity, String scenceName,
										 boolean openMimoTwo, String unitId, InterstitialLoadListener loadListener) {

		InterstitalAdapter adapter = AdCachePool.instance().getIntersAd(unitId);
		//缓存池没有
		if (adapter == null) {
			load(activity, scenceName, openMimoTwo, unitId, loadListener);
			return;
		}
		// A pooled adapter that holds no ad is not shown; a fresh load is made instead.
		if (adapter.getInterstitial() == null) {
			load(activity, scenceName, openMimoTwo, unitId, loadListener);
			return;
		}
		// The pooled ad counts as already loaded, so the listener hears of success before showAd
		// runs.
		if (loadListener != null) {
			loadListener.loadSuccess();
		}

		showAd(adapter, activity, scenceName, openMimoTwo, unitId, "");
	}


	/**
	 * 加载插屏广告
	 *
	 * @param unitId      插屏广告位id
	 * @param loadListener 加载监听接口
	 */
	private synchronized void load(Activity activity, String scenceName, boolean
			openMimoTwo, String unitId, InterstitialLoadListener loadListener) {

		// Each call makes a new adapter instead of taking one from the pool. The callbacks capture
		// this adapter, so this same object is shown once it is ready.
		final InterstitalAdapter adapter = new InterstitalAdapter();
		adapter.load(activity, scenceName, openMimoTwo, unitId, "", new InterstitalLoadListener() {
			@Override
			public void onAdFailed() {
				// A failed load also drops any pooled adapter for this unit, so the next
				// showCacheAd starts another load.
				AdCachePool.instance().removeIntersAd(unitId);
				if (loadListener != null) {
					loadListener.loadFail();
				}
			}

			@Override
			public void onAdReady() {
				if (loadListener != null) {
					loadListener.loadSuccess();
				}

				// The freshly loaded ad is shown at once and never enters the pool.
				showAd(adapter, activity, scenceName, openMimoTwo, unitId, "");
			}
		});
	}

	/**
	 * show广告
	 *
	 * @param adapter 插屏能力适配器
	 */
	private synchronized void showAd(InterstitalAdapter adapter, Activity activity, String
			scenceName, boolean openMimoTwo, String unitId, String adId) {
		//adapter 为空，页面没有缓存广告
		if (adapter == null
				//页面活动销毁
				|| activity == null
				//广告位id为空
				|| TextUtils.isEmpty(unitId)
		) {
			return;
		}

		// The native ad held by NativeAdManager is destroyed before the interstitial is shown.
		NativeAdManager.getInstance().destroy();

		adapter.showAd(activity, scenceName, unitId, adId, new InterstitalShowListener() {

			@Override
			public void onAdShow() {
				// Once the ad is on screen, its pool entry is dropped so the same adapter is not
				// shown again from the pool.
				AdCachePool.instance().removeIntersAd(unitId);
			}

			@Override
			public void onAdClick() {
				// Both click and close start a refill. If both fire, two loads run, and whichever
				// finishes last replaces the other in the pool.
				cacheIntersAd(activity, scenceName, openMimoTwo, unitId);
			}

			@Override
			public void onAdClose() {
				cacheIntersAd(activity, scenceName, openMimoTwo, unitId);
			}
		});
	}


	/**
	 * 重新缓存插屏广告
	 *
	 * @param unitId 插屏广告位id
	 */
	public synchronized void cacheIntersAd(Activity activity, String scenceName, boolean
			openMimoTwo, String unitId) {

		// Loads for the pool only. The adapter is stored once it is ready, and a failed load
		// leaves the pool unchanged.
		final InterstitalAdapter adapter = new InterstitalAdapter();
		adapter.load(activity, scenceName, openMimoTwo, unitId, "", new InterstitalLoadListener() {
			@Override
			public void onAdReady() {
				AdCachePool.instance().addIntersAd(unitId, adapter);
			}

			@Override
			public void onAdFailed() {

			}
		});
	}

}
