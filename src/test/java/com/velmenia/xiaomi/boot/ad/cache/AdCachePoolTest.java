/*
 * Checks the same rules on each of the four pools of AdCachePool. An empty id and a null adapter
 * are not stored, a second add for an id replaces the first, and remove clears the id.
 */
package com.velmenia.xiaomi.boot.ad.cache;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.velmenia.xiaomi.boot.ad.adapter.banner.BannerAdapter;
import com.velmenia.xiaomi.boot.ad.adapter.inters.InterstitalAdapter;
import com.velmenia.xiaomi.boot.ad.adapter.nativeInters.NativeAdapter;
import com.velmenia.xiaomi.boot.ad.adapter.reward.RewardAdapter;

import java.util.function.BiConsumer;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Supplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdCachePoolTest {

	/**
	 * Takes one ad kind's add, get and remove as method references, plus a factory, so one body
	 * serves every kind.
	 */
	private static <T> void checkRules(BiConsumer<String, T> add, Function<String, T> get,
									   Consumer<String> remove, Supplier<T> adapter) {
		T first = adapter.get();
		T second = adapter.get();
		add.accept("", first);
		// A null adapter must not be stored, even under a valid id.
		add.accept("pool_unit", null);
		assertNull(get.apply(""));
		assertNull(get.apply("pool_unit"));
		add.accept("pool_unit", first);
		// The second add wins: get must return that same object, not an equal one.
		add.accept("pool_unit", second);
		assertSame(second, get.apply("pool_unit"));
		remove.accept("pool_unit");
		assertNull(get.apply("pool_unit"));
	}

	@Test
	public void eachKindHoldsOneAdapterAnIdAndIgnoresEmptyIdsAndNull() {
		// The pool is a shared singleton; each check ends with pool_unit removed, so the next kind
		// starts with no entry.
		AdCachePool pool = AdCachePool.instance();
		checkRules(pool::addNativeAd, pool::getNativeAd, pool::removeNativeAd, NativeAdapter::new);
		checkRules(pool::addBannerAd, pool::getBannerAd, pool::removeBannerAd, BannerAdapter::new);
		checkRules(pool::addIntersAd, pool::getIntersAd, pool::removeIntersAd, InterstitalAdapter::new);
		checkRules(pool::addRewardAd, pool::getRewardAd, pool::removeRewardAd, RewardAdapter::new);
	}
}
