/*
 * Robolectric tests that drive the ad managers on a started MainActivity. They cover reward
 * preloading and the reward activity round trip, interstitial pooling, native and native-banner
 * ads added to the content view, SDK banners in a decor container at top or bottom, and a delayed
 * banner. An empty unit id makes a load fail, which each test uses for its failure path. Native
 * and interstitial loads answer before load returns, but banner loads answer later on the main
 * looper, hence the idle calls.
 */
package com.velmenia.xiaomi.boot.ad.manager;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.miui.zeus.mimo.sdk.NativeAdData;
import com.velmenia.xiaomi.boot.MainActivity;
import com.velmenia.xiaomi.boot.ad.adapter.inters.InterstitalAdapter;
import com.velmenia.xiaomi.boot.ad.bannerAd.BannerManager;
import com.velmenia.xiaomi.boot.ad.cache.AdCachePool;
import com.velmenia.xiaomi.boot.ad.insertAd.InterstitialLoadListener;
import com.velmenia.xiaomi.boot.ad.insertAd.InterstitialManager;
import com.velmenia.xiaomi.boot.ad.nativeAd.BannerNativeAdManage;
import com.velmenia.xiaomi.boot.ad.nativeAd.NativeAdCallBack;
import com.velmenia.xiaomi.boot.ad.nativeAd.NativeAdLoadListener;
import com.velmenia.xiaomi.boot.ad.nativeAd.NativeAdManager;
import com.velmenia.xiaomi.boot.ad.rewardAd.RewardAdActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
	/**
	 * The five reward unit ids that addAdCache must preload; the reward test expects showReward
	 * with type 1001 to use UNITS[0].
	 */
	private static final String[] UNITS = {"5e89ff5d0d51855956b25c0708d8e932",
			"d578165a3612a91046b7ac1905ede693", "f504d073bdfe2ab5d5f63c99fc6b7d01",
			"083a823a8fdc2232a9046545b90d7b87", "24244bab78b8ddaa38f31c4644b3915e"};
	/**
	 * Callback names in call order, compared as a whole list at the end of a test.
	 */
	private final List<String> events = new ArrayList<>();
	private Activity activity;
	private ViewGroup decor;
	private ViewGroup content;

	@Before
	public void startGame() {
		// The singletons outlive earlier tests' activities.
		AdManager.getInstance().mRef = null;
		// setup runs create, start and resume, so AdManager.onPostCreate has already run before
		// each test.
		activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		decor = (ViewGroup) activity.getWindow().getDecorView();
		// Native ads are added to content through addContentView, while SDK banners go into a
		// container added to the decor.
		content = activity.findViewById(android.R.id.content);
	}

	private static void idle(long millis) {
		shadowOf(getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	/**
	 * Returns the latest AlertDialog, which is how shown interstitial and reward ads appear here,
	 * and fails if it is not showing.
	 */
	private static AlertDialog shownAd() {
		AlertDialog ad = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(ad.isShowing());
		return ad;
	}

	@Test
	public void addAdCacheFillsThePoolForTheFiveUnits() {
		for (String unit : UNITS) {
			AdCachePool.instance().removeRewardAd(unit);
		}
		// No idle follows, so all five loads must pool their adapters before addAdCache returns.
		AdManager.getInstance().addAdCache(activity, 1);
		for (String unit : UNITS) {
			assertNotNull(AdCachePool.instance().getRewardAd(unit));
		}
	}

	@Test
	public void rewardShowsThePreloadedAdAndEndsWithTheReward() {
		AdManager.getInstance().showReward(activity, "1001");
		// showReward starts RewardAdActivity by intent; building the activity from that intent
		// runs its onCreate, which takes UNITS[0] out of the pool.
		Intent intent = shadowOf(activity).getNextStartedActivity();
		RewardAdActivity reward = Robolectric.buildActivity(RewardAdActivity.class, intent).setup().get();
		assertNull(AdCachePool.instance().getRewardAd(UNITS[0]));
		// The positive button grants the reward and closes the ad; on close, RewardManager pools a
		// fresh ad for UNITS[0].
		shownAd().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle(0);
		assertEquals(Activity.RESULT_OK, shadowOf(reward).getResultCode());
		assertEquals("1001", shadowOf(reward).getResultIntent().getStringExtra("key_invoke_params"));
		assertTrue(reward.isFinishing());
		assertNotNull(AdCachePool.instance().getRewardAd(UNITS[0]));

		// An unknown type code starts no activity.
		AdManager.getInstance().showReward(activity, "9999");
		assertNull(shadowOf(activity).getNextStartedActivity());
	}

	@Test
	public void interstitialClosingCachesAReplacementThatTheNextShowTakes() {
		InterstitialManager manager = InterstitialManager.getInstance();
		manager.showCacheAd(activity, "scene", false, "inters_unit", null);
		// The negative button closes the interstitial, and the close must pool a replacement that
		// already holds a loaded ad.
		shownAd().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		idle(0);
		assertNotNull(AdCachePool.instance().getIntersAd("inters_unit").getInterstitial());
		manager.showCacheAd(activity, "scene", false, "inters_unit", null);
		shownAd();
		// Taking the pooled adapter removes it from the pool.
		assertNull(AdCachePool.instance().getIntersAd("inters_unit"));

		// A pooled adapter that holds no ad is not shown: a fresh one is loaded and shown.
		AdCachePool.instance().addIntersAd("inters_unit", new InterstitalAdapter());
		manager.showCacheAd(activity, "scene", false, "inters_unit", null);
		shownAd();

		// An empty unit id fails at once, so loadFail is recorded before showCacheAd returns.
		manager.showCacheAd(activity, "scene", false, "", new InterstitialLoadListener() {
			@Override
			public void loadFail() {
				events.add("failed");
			}

			@Override
			public void loadSuccess() {
			}
		});
		assertEquals(List.of("failed"), events);
	}

	@Test
	public void nativeAdShowsUntilDestroyed() {
		NativeAdCallBack callBack = new NativeAdCallBack() {
			@Override
			public void onShow() {
				events.add("show");
			}

			@Override
			public void onFailed() {
				events.add("failed");
			}
		};
		NativeAdManager.getInstance().showCacheAd(activity, "native_unit", "from", 0, callBack);
		// The load answers at once, so the ad is already the only child of content.
		assertEquals(1, content.getChildCount());
		NativeAdManager.getInstance().destroy();
		// The empty id fails, and destroy has already removed the first view, hence zero children.
		NativeAdManager.getInstance().showCacheAd(activity, "", "from", 0, callBack);
		assertEquals(0, content.getChildCount());
		assertEquals(List.of("show", "failed"), events);
	}

	@Test
	public void nativeBannerShowsUntilDestroyed() {
		NativeAdLoadListener listener = new NativeAdLoadListener() {
			@Override
			public void onNativeAdLoaded(NativeAdData nativeAd) {
				events.add("loaded");
			}

			@Override
			public void onNativeAdLoadFail(String errorMsg) {
				events.add("failed");
			}
		};
		BannerNativeAdManage.getInstance().showCacheAd(activity, "position", "native_unit", 0, listener);
		// setVisible must reach the shown banner's view, which is the first child of content.
		BannerNativeAdManage.getInstance().setVisible(View.GONE);
		assertEquals(View.GONE, content.getChildAt(0).getVisibility());
		BannerNativeAdManage.getInstance().destroy();
		BannerNativeAdManage.getInstance().showCacheAd(activity, "position", "", 0, listener);
		assertEquals(0, content.getChildCount());
		assertEquals(List.of("loaded", "failed"), events);
	}

	@Test
	public void bannerShowsAtTopOrBottomUntilDestroyed() {
		int before = decor.getChildCount();
		for (boolean top : new boolean[]{true, false}) {
			// Each round must leave exactly one container in the decor holding one banner, so the
			// second load may not add a second container.
			BannerManager.getInstance().loadBanner(activity, "banner_id", "unit", top);
			// Banner loads answer on the main looper, so idle(0) runs the posted result.
			idle(0);
			assertEquals(before + 1, decor.getChildCount());
			ViewGroup container = (ViewGroup) decor.getChildAt(before);
			assertEquals(1, container.getChildCount());
			assertEquals(top ? Gravity.TOP : Gravity.BOTTOM,
					((FrameLayout.LayoutParams) container.getLayoutParams()).gravity);
		}
		BannerManager.getInstance().destroy();
		idle(0);
		assertEquals(before, decor.getChildCount());

		// A failed load shows nothing.
		BannerManager.getInstance().loadBanner(activity, "", "unit", true);
		// The container is added anyway and stays empty; no idle is needed because the failure
		// comes at once.
		assertEquals(0, ((ViewGroup) decor.getChildAt(before)).getChildCount());
	}

	@Test
	public void showBannerAdBringsUpABannerAfterItsDelay() {
		int before = decor.getChildCount();
		AdManager.getInstance().showBannerAd("pool", "unit", false, "banner_id", 2000);
		// With a 2000 ms delay, nothing may appear at 1999 ms and the banner must be there at
		// exactly 2000 ms.
		idle(1999);
		assertEquals(before, decor.getChildCount());
		idle(1);
		assertEquals(1, ((ViewGroup) decor.getChildAt(before)).getChildCount());
	}
}
