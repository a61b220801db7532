package com.velmenia.xiaomi.boot.ad.bannerAd;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.bannermimo.MMAdBanner;
import com.xiaomi.ad.mediation.bannermimo.MMBannerAd;
import com.velmenia.xiaomi.boot.ad.utils.LogUtils;

import java.util.List;

/**
 * Process-wide singleton that holds at most one banner ad and the view it was attached to.
 */
public class BannerManager {
	private static final String TAG = "BannerManager";
	private static volatile BannerManager instance;
	private MMBannerAd mBannerAd;
	private ViewGroup mContainer;
	private final Handler mHandler = new Handler(Looper.getMainLooper());

	private BannerManager() {
	}

	public static BannerManager getInstance() {
		if (instance == null) {
			synchronized (BannerManager.class) {
				if (instance == null) {
					instance = new BannerManager();
				}
			}
		}
		return instance;
	}

	public void loadBanner(Activity activity, String placementId, String unitId, boolean isShowTop) {
		// Releases any banner held from an earlier call before a new one is requested.
		destroy();

		// The window's decor view serves as the banner container.
		mContainer = (ViewGroup) activity.getWindow().getDecorView();
		MMAdConfig adConfig = new MMAdConfig();
		adConfig.supportDeeplink = true;
		adConfig.imageWidth = 640;
		adConfig.imageHeight = 320;
		adConfig.viewWidth = 600;
		adConfig.viewHeight = 90;
		adConfig.setBannerContainer(mContainer);
		adConfig.setBannerActivity(activity);

		//banner广告示例
		MMAdBanner adBanner = new MMAdBanner(activity, placementId);
		adBanner.onCreate();
		adBanner.load(adConfig, new MMAdBanner.BannerAdListener() {

			@Override
			public void onBannerAdLoaded(List<MMBannerAd> list) {
				// A null or empty result list keeps nothing.
				if (list == null || list.size() <= 0) {
					return;
				}
				// Only the first ad in the list is kept.
				mBannerAd = list.get(0);
				LogUtils.e(TAG, "onBannerLoaded");
			}

			@Override
			public void onBannerAdLoadError(MMAdError mmAdError) {

			}
		});

		if (null == mBannerAd) {
			return;
		}

		mBannerAd.show(new MMBannerAd.AdBannerActionListener() {
			@Override
			public void onAdShow() {
				LogUtils.e(TAG, "onAdShow");
			}

			@Override
			public void onAdClicked() {
				LogUtils.e(TAG, "onAdClicked");
				// Click, dismiss and render failure all release the banner.
				destroy();
			}

			@Override
			public void onAdDismissed() {
				LogUtils.e(TAG, "onAdDismissed");
				destroy();
			}

			@Override
			public void onAdRenderFail(int code, String message) {
				LogUtils.e(TAG, "onAdRenderFail");
				destroy();
			}
		});
	}

	/**
	 * View removal is posted to the main thread, since views may only be detached there; the ad
	 * itself is destroyed at once on the calling thread.
	 */
	public void destroy() {
		mHandler.post(() -> {
			if (null != mContainer && null != mContainer.getParent()) {
				((ViewGroup) mContainer.getParent()).removeView(mContainer);
				mContainer = null;
			}
		});

		if (null != mBannerAd) {
			mBannerAd.destroy();
		}
	}

	/**
	 * Does nothing when no container is held.
	 */
	public synchronized void setVisible(int visibility) {
		if (mContainer != null) {
			mContainer.setVisibility(visibility);
		}
	}
}
