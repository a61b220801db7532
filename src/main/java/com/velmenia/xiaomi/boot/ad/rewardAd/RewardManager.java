/*
 * Singleton that preloads reward videos. cacheRewardAd starts one load by unit id and puts the
 * adapter in AdCachePool only when the load succeeds, so adapters pooled here always hold a loaded
 * ad.
 */
package com.velmenia.xiaomi.boot.ad.rewardAd;

import android.app.Activity;

import com.velmenia.xiaomi.boot.ad.adapter.reward.RewardAdapter;
import com.velmenia.xiaomi.boot.ad.cache.AdCachePool;

/**
 * Singleton that preloads reward videos into AdCachePool, keyed by unit id.
 */
public class RewardManager {
	private static volatile RewardManager mInstance;

	/**
	 * Double-checked locking; because mInstance is volatile, a second thread never sees a
	 * half-built instance.
	 */
	public static RewardManager getInstance() {
		if (null == mInstance) {
			synchronized (RewardManager.class) {
				if (null == mInstance) {
					mInstance = new RewardManager();
				}
			}
		}
		return mInstance;
	}

	/**
	 * 缓存激励视频广告；加载失败时缓存池不变
	 */
	public void cacheRewardAd(Activity activity, String position, String unitId) {
		final RewardAdapter adapter = new RewardAdapter();
		adapter.load(activity, position, unitId, new RewardAdapter.LoadListener() {
			@Override
			public void onAdReady() {
				AdCachePool.instance().addRewardAd(unitId, adapter);
			}

			@Override
			public void onAdFailed() {

			}
		});
	}
}
