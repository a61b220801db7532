package com.xiaomi.ad.mediation;

import android.app.Activity;
import android.view.ViewGroup;

/** Xiaomi ad SDK stand-in: the options of a banner load. */
public class MMAdConfig {
	public boolean supportDeeplink;
	public int imageWidth;
	public int imageHeight;
	public int viewWidth;
	public int viewHeight;
	public ViewGroup bannerContainer;
	public Activity bannerActivity;

	public void setBannerContainer(ViewGroup container) {
		bannerContainer = container;
	}

	public void setBannerActivity(Activity activity) {
		bannerActivity = activity;
	}
}
