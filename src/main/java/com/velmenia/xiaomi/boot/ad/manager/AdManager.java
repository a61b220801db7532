/*
 * Entry point the game calls for ad work. It starts the MiMo SDK once privacy is agreed, maps
 * reward type codes to reward units and opens RewardAdActivity, prefetches reward ads, and shows a
 * policy dialog ten seconds after onPostCreate. One weak activity reference is set through
 * initWeakRef by showAd, showReward, onPostCreate and addAdCache, and delayed tasks read it
 * through mRef.get() when they run. Banner, interstitial and native calls go through a main-thread
 * handler with a delay, and three of them fall back to a second ad kind when the first fails.
 */
package com.velmenia.xiaomi.boot.ad.manager;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.miui.zeus.mimo.sdk.NativeAdData;
import com.xiaomi.ad.mediation.internal.config.IMediationConfigInitListener;
import com.xiaomi.ad.mediation.mimonew.MIMOAdSdkConfig;
import com.xiaomi.ad.mediation.mimonew.MiMoNewSdk;
import com.velmenia.xiaomi.boot.R;
import com.velmenia.xiaomi.boot.ad.bannerAd.BannerManager;
import com.velmenia.xiaomi.boot.ad.insertAd.InterstitialLoadListener;
import com.velmenia.xiaomi.boot.ad.insertAd.InterstitialManager;
import com.velmenia.xiaomi.boot.ad.nativeAd.BannerNativeAdManage;
import com.velmenia.xiaomi.boot.ad.nativeAd.NativeAdCallBack;
import com.velmenia.xiaomi.boot.ad.nativeAd.NativeAdLoadListener;
import com.velmenia.xiaomi.boot.ad.nativeAd.NativeAdManager;
import com.velmenia.xiaomi.boot.ad.rewardAd.RewardAdActivity;
import com.velmenia.xiaomi.boot.ad.rewardAd.RewardManager;
import com.velmenia.xiaomi.boot.ad.utils.ApplicationUtils;
import com.velmenia.xiaomi.boot.ad.utils.LogUtils;
import com.velmenia.xiaomi.boot.ad.utils.PrivacyUtils;

import java.lang.ref.WeakReference;

import org.trade.saturn.stark.privacy.PolicyManager;
import org.trade.saturn.stark.privacy.PrivacyClient;

public class AdManager {
	private static volatile AdManager mInstance;
	/**
	 * Held weakly so this long-lived singleton does not keep a finished activity alive. Once the
	 * activity is collected, get() returns null.
	 */
	WeakReference<Activity> mRef;
	/**
	 * Every delayed ad call below is posted here, so it runs on the main thread whatever thread
	 * calls in.
	 */
	private final Handler mHandler = new Handler(Looper.getMainLooper());
	public static final int DELAY_TIME_0 = 100;

	private AdManager() {
	}

	public static AdManager getInstance() {
		if (null == mInstance) {
			synchronized (AdManager.class) {
				if (null == mInstance) {
					mInstance = new AdManager();
				}
			}
		}
		return mInstance;
	}

	/**
	 * Sets up ApplicationUtils first, then starts the SDK only if the privacy policy was already
	 * agreed. Without agreement, no SDK init happens here.
	 */
	public void fakerAppOnCreate(Application application) {
		ApplicationUtils.onCreate(application);
		if (PrivacyClient.isPrivacyAgreed(application)) {
			initMiMoSdk(application);
		}
	}

	public void initMiMoSdk(Application application) {
		// Debug and staging are both off. The listener only logs, so a failed init shows up only
		// as its error code in the log.
		MiMoNewSdk.init(application,
				"YOUR_MIMO_APP_ID",
				application.getString(R.string.app_name),
				new MIMOAdSdkConfig.Builder()
						.setDebug(false)
						.setStaging(false)
						.build(),
				new IMediationConfigInitListener() {
					@Override
					public void onSuccess() {
						LogUtils.d("", "mimo ad config init success");
					}

					@Override
					public void onFailed(int errCode) {
						LogUtils.e("TAG", "mimo ad config init failed" + errCode);
					}

				});
	}

	/**
	 * A null pageName throws NullPointerException in the string switch.
	 */
	public void showAd(Activity activity, String pageName) {
		initWeakRef(activity);
		// no ad is shown for these pages
		switch (pageName) {
			case "游戏主页":
			case "返回主页":
				break;
		}
	}

	public void showReward(Activity activity, String type) {
		initWeakRef(activity);
		// Each code picks a reward unit. For example, 1004 falls through to the same unit as 1003,
		// and any unlisted code does nothing. A null type throws in the string switch.
		switch (type) {
			case "1001":
				//胜利
				showRewardVideoAd(activity, type, "unit_game_success_reward_video",
						"5e89ff5d0d51855956b25c0708d8e932");
				break;
			case "1002":
				//失败
				showRewardVideoAd(activity, type, "unit_game_final_reward_video",
						"d578165a3612a91046b7ac1905ede693");
				break;
			case "1003":
			case "1004":
			case "1005":
				//商店
				showRewardVideoAd(activity, type, "unit_game_shop_reward_video",
						"f504d073bdfe2ab5d5f63c99fc6b7d01");
				break;
			case "1006":
			case "1007":
				//奖励
				showRewardVideoAd(activity, type, "unit_game_day_reward_video",
						"083a823a8fdc2232a9046545b90d7b87");
				break;
			case "1008":
			case "1009":
			case "1010":
			case "1011":
			case "1012":
			case "1013":
			case "1014":
				//转盘
				showRewardVideoAd(activity, type, "unit_game_zp_reward_video",
						"24244bab78b8ddaa38f31c4644b3915e");
				break;
			default:
				break;
		}
	}

	/**
	 * Replaces the reference only when none is held or its activity was collected. While the first
	 * activity lives, other activities passed here are ignored.
	 */
	private void initWeakRef(Activity activity) {
		if (mRef == null || mRef.get() == null) {
			mRef = new WeakReference<>(activity);
		}
	}

	/**
	 * position is sent under "key_unit" and unitId under "key_amount".
	 */
	private void showRewardVideoAd(Activity context, String type, String position, String unitId) {
		Intent intent = new Intent(context, RewardAdActivity.class);
		intent.putExtra("key_invoke_type", "key_invoke_type_send");
		intent.putExtra("key_invoke_params", type);
		intent.putExtra("key_unit", position);
		intent.putExtra("key_amount", unitId);
		context.startActivity(intent);
	}

	/**
	 * Clears both banner kinds at once, then after delay ms shows a cached native banner. If that
	 * fails, showBannerAd runs with delay 0, given nativeId as its type and openMiMoTwo as its top
	 * flag.
	 */
	private synchronized void showNativeBannerAd(String position, String adFrom, String
			nativeId, boolean openMiMoTwo, int nativeType, String bannerId, long delay) {
		BannerNativeAdManage.getInstance().destroy();
		BannerManager.getInstance().destroy();
		mHandler.postDelayed(() -> {
			BannerNativeAdManage.getInstance().showCacheAd(mRef.get(), position,
					nativeId, nativeType, new NativeAdLoadListener() {
						@Override
						public void onNativeAdLoaded(NativeAdData nativeAd) {

						}

						@Override
						public void onNativeAdLoadFail(String errorMsg) {
							showBannerAd(adFrom, nativeId, openMiMoTwo, bannerId, 0);
						}
					});
		}, delay);
	}

	final void showBannerAd(String poolId, String type, boolean isTop, String bannerId, long delay) {
		// The native banner is cleared at once; the banner is requested after the delay, using
		// whatever activity mRef holds at that moment.
		BannerNativeAdManage.getInstance().destroy();
		mHandler.postDelayed(() -> {
			BannerManager.getInstance().loadBanner(mRef.get(), bannerId, type, isTop);
		}, delay);
	}

	/**
	 * After the delay, the cached interstitial for bannerId is shown with a null listener, so its
	 * load result is not reported back here.
	 */
	final void showInsetAd(String poolId, String type, boolean openMimoTwo, String bannerId, long delay) {
		NativeAdManager.getInstance().destroy();
		mHandler.postDelayed(() -> {
			InterstitialManager.getInstance().showCacheAd(mRef.get(), type,
					openMimoTwo, bannerId, null);
		}, delay);
	}

	/**
	 * Tries the interstitial first; on loadFail it shows the native ad for adFrom, reading mRef
	 * again at that moment.
	 */
	private void showInsetNativeAd(String poolId, String type, boolean openMimoTwo, String nativeId,
								   String adFrom, int nativeType, long delay) {
		NativeAdManager.getInstance().destroy();
		mHandler.postDelayed(() -> {
			InterstitialManager.getInstance().showCacheAd(mRef.get(), type,
					openMimoTwo, nativeId, new InterstitialLoadListener() {
						@Override
						public void loadFail() {
							NativeAdManager.getInstance().showCacheAd(mRef.get(), adFrom, type, nativeType, null);
						}

						@Override
						public void loadSuccess() {

						}
					});
		}, delay);
	}

	/**
	 * Tries the native ad first; on failure it calls showInsetAd with delay 0, which still goes
	 * through the handler instead of running inline.
	 */
	private synchronized void showNativeInsetIdAd(String position, String adFrom, int bannerType,
												  String insetAdId, String insetId, long delay) {
		NativeAdManager.getInstance().destroy();
		mHandler.postDelayed(() -> {
			NativeAdManager.getInstance().showCacheAd(mRef.get(), position,
					adFrom, bannerType, new NativeAdCallBack() {
						@Override
						public void onShow() {

						}

						@Override
						public void onFailed() {
							showInsetAd(insetAdId, adFrom, false, insetId, 0);
						}
					});
		}, delay);
	}

	/**
	 * Both banner kinds change visibility on the main thread, whatever thread calls this.
	 */
	private void setBannerVisible(int visible) {
		mHandler.post(() -> {
			//banner隐藏
			BannerManager.getInstance().setVisible(visible);
			BannerNativeAdManage.getInstance().setVisible(visible);
		});
	}

	public void onPostCreate(Activity activity) {
		initWeakRef(activity);
		// The policy dialog appears after 10000 ms. This runnable holds the activity strongly, not
		// through mRef.
		new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
			@Override
			public void run() {
				showMore(activity);
			}
		}, 10000);

		addCacheReward();
	}

	/**
	 * Prefetches one reward ad for each of the five unit ids that showReward maps its codes to. It
	 * reads mRef, so initWeakRef must run first, as onPostCreate and addAdCache do.
	 */
	public void addCacheReward() {
		String position = "胜利";
		String unitId = "5e89ff5d0d51855956b25c0708d8e932";
		RewardManager.getInstance().cacheRewardAd(mRef.get(), position, unitId);
		position = "失败";
		unitId = "d578165a3612a91046b7ac1905ede693";
		RewardManager.getInstance().cacheRewardAd(mRef.get(), position, unitId);
		position = "商店";
		unitId = "f504d073bdfe2ab5d5f63c99fc6b7d01";
		RewardManager.getInstance().cacheRewardAd(mRef.get(), position, unitId);
		position = "每日奖励";
		unitId = "083a823a8fdc2232a9046545b90d7b87";
		RewardManager.getInstance().cacheRewardAd(mRef.get(), position, unitId);
		position = "转盘";
		unitId = "24244bab78b8ddaa38f31c4644b3915e";
		RewardManager.getInstance().cacheRewardAd(mRef.get(), position, unitId);
	}

	public void addAdCache(final Activity activity, int times) {
		initWeakRef(activity);
		addCacheReward();
	}

	private void showMore(Activity activity) {
		// Terms, privacy and contact clicks open the matching page for this activity; the other
		// callbacks do nothing.
		PolicyManager.getInstance(activity).setPolicyListener(new PolicyManager.PolicyListener() {
			@Override
			public void onPolicyOpen() {

			}

			@Override
			public void onPolicyClose() {

			}

			@Override
			public void onTermsClick() {
				PrivacyUtils.showUserTerms(activity);
			}

			@Override
			public void onPrivacyClick() {
				PrivacyUtils.showPrivacy(activity);
			}

			@Override
			public void onContactClick() {
				PrivacyUtils.showContactUs(activity);
			}

			@Override
			public void onMoreClick() {
			}
		});

		PolicyManager.getInstance(activity).showPolicy();
	}
}
