package com.velmenia.xiaomi.boot.ad.bannerAd;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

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

		// The banner container is a view of its own over the window's decor view, at the top or
		// at the bottom.
		mContainer = new FrameLayout(activity);
		((ViewGroup) activity.getWindow().getDecorView()).addView(mContainer, new FrameLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,
				isShowTop ? Gravity.TOP : Gravity.BOTTOM));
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
				// Only the first ad in the list is kept and shown.
				mBannerAd = list.get(0);
				LogUtils.e(TAG, "onBannerLoaded");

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

			@Override
			public void onBannerAdLoadError(MMAdError mmAdError) {

			}
		});
	}

	/**
	 * Removal of the container held now is posted to the main thread, since views may only be
	 * detached there; the ad itself is destroyed and released at once on the calling thread.
	 */
	public void destroy() {
		final ViewGroup container = mContainer;
		mContainer = null;
		mHandler.post(() -> {
			if (null != container && null != container.getParent()) {
				((ViewGroup) container.getParent()).removeView(container);
			}
		});

		if (null != mBannerAd) {
			mBannerAd.destroy();
			mBannerAd = null;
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
