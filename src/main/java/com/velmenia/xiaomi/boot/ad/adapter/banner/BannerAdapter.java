package com.velmenia.xiaomi.boot.ad.adapter.banner;

import android.view.Gravity;

import com.velmenia.xiaomi.boot.ad.adapter.nativeInters.NativeAdapter;

/**
 * A native ad drawn as a strip at the bottom of the activity.
 */
public class BannerAdapter extends NativeAdapter {

	@Override
	protected int gravity() {
		return Gravity.BOTTOM;
	}

	public void setVisible(int visibility) {
		if (mAdView != null) {
			mAdView.setVisibility(visibility);
		}
	}
}
