/*
 * Keeps loaded ad adapters for reuse, with one thread-safe map per ad kind (native, banner,
 * interstitial, reward), each keyed by a unit id. Every kind has the same add, get and remove
 * trio. An empty or null id is ignored or yields null, adding under an id already present replaces
 * the old adapter, and an unknown id yields null. The single pool is reached through instance().
 */
package com.velmenia.xiaomi.boot.ad.cache;

import android.text.TextUtils;

import com.velmenia.xiaomi.boot.ad.adapter.banner.BannerAdapter;
import com.velmenia.xiaomi.boot.ad.adapter.inters.InterstitalAdapter;
import com.velmenia.xiaomi.boot.ad.adapter.nativeInters.NativeAdapter;
import com.velmenia.xiaomi.boot.ad.adapter.reward.RewardAdapter;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class AdCachePool {
	private static volatile AdCachePool adCachePool;
	/**
	 * Each id holds at most one adapter. ConcurrentHashMap lets any thread call in, but it throws
	 * on null keys and values, which the guards below keep out.
	 */
	private Map<String, NativeAdapter> nativeAdMap = new ConcurrentHashMap<>();
	private Map<String, BannerAdapter> bannerAdMap = new ConcurrentHashMap<>();
	private Map<String, InterstitalAdapter> intersMap = new ConcurrentHashMap<>();
	private Map<String, RewardAdapter> rewardAdMap = new ConcurrentHashMap<>();

	/**
	 * Double-checked locking on the volatile field creates the pool once, even when several
	 * threads make the first call together.
	 */
	public static AdCachePool instance() {
		if (adCachePool == null) {
			synchronized (AdCachePool.class) {
				if (adCachePool == null) {
					adCachePool = new AdCachePool();
				}
			}
		}
		return adCachePool;
	}

	/**
	 * Stores adapter under id and replaces any earlier one. Adding a and then b under the same id
	 * leaves getNativeAd returning b.
	 */
	public void addNativeAd(String id, NativeAdapter adapter) {
		if (TextUtils.isEmpty(id)) {
			return;
		}

		if (adapter == null) {
			return;
		}

		if (nativeAdMap.containsKey(id)) {
			nativeAdMap.remove(id);
		}

		nativeAdMap.put(id, adapter);
	}

	/**
	 * Returns the pooled adapter without removing it, so repeated calls give the same object until
	 * it is removed or replaced.
	 */
	public NativeAdapter getNativeAd(String id) {
		if (TextUtils.isEmpty(id)) {
			return null;
		}

		if (nativeAdMap.containsKey(id)) {
			return nativeAdMap.get(id);
		}
		return null;
	}

	/**
	 * Removing an empty or unknown id does nothing.
	 */
	public void removeNativeAd(String id) {
		if (TextUtils.isEmpty(id)) {
			return;
		}

		if (nativeAdMap.containsKey(id)) {
			nativeAdMap.remove(id);
		}
	}

	/**
	 * The banner, interstitial and reward methods below keep the same rules as the native ones
	 * above.
	 */
	public void addBannerAd(String id, BannerAdapter adapter) {
		if (TextUtils.isEmpty(id)) {
			return;
		}

		if (adapter == null) {
			return;
		}

		if (bannerAdMap.containsKey(id)) {
			bannerAdMap.remove(id);
		}

		bannerAdMap.put(id, adapter);
	}

	public BannerAdapter getBannerAd(String id) {
		if (TextUtils.isEmpty(id)) {
			return null;
		}

		if (bannerAdMap.containsKey(id)) {
			return bannerAdMap.get(id);
		}
		return null;
	}

	public void removeBannerAd(String id) {
		if (TextUtils.isEmpty(id)) {
			return;
		}

		if (bannerAdMap.containsKey(id)) {
			bannerAdMap.remove(id);
		}
	}

	public void addIntersAd(String id, InterstitalAdapter adapter) {
		if (TextUtils.isEmpty(id)) {
			return;
		}

		if (adapter == null) {
			return;
		}

		if (intersMap.containsKey(id)) {
			intersMap.remove(id);
		}

		intersMap.put(id, adapter);
	}

	public InterstitalAdapter getIntersAd(String id) {
		if (TextUtils.isEmpty(id)) {
			return null;
		}

		if (intersMap.containsKey(id)) {
			return intersMap.get(id);
		}
		return null;
	}

	public void removeIntersAd(String id) {
		if (TextUtils.isEmpty(id)) {
			return;
		}

		if (intersMap.containsKey(id)) {
			intersMap.remove(id);
		}
	}


	public void addRewardAd(String id, RewardAdapter adapter) {
		if (TextUtils.isEmpty(id)) {
			return;
		}

		if (adapter == null) {
			return;
		}

		if (rewardAdMap.containsKey(id)) {
			rewardAdMap.remove(id);
		}

		rewardAdMap.put(id, adapter);
	}

	public RewardAdapter getRewardAd(String id) {
		if (TextUtils.isEmpty(id)) {
			return null;
		}

		if (rewardAdMap.containsKey(id)) {
			return rewardAdMap.get(id);
		}
		return null;
	}

	public void removeRewardAd(String id) {
		if (TextUtils.isEmpty(id)) {
			return;
		}

		if (rewardAdMap.containsKey(id)) {
			rewardAdMap.remove(id);
		}
	}

}
