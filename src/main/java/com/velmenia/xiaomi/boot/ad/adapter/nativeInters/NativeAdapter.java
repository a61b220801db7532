package com.velmenia.xiaomi.boot.ad.adapter.nativeInters;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.miui.zeus.mimo.sdk.NativeAd;
import com.miui.zeus.mimo.sdk.NativeAdData;
import com.velmenia.xiaomi.boot.R;
import com.velmenia.xiaomi.boot.ad.nativeAd.NativeAdLoadListener;

/**
 * Loads one native ad for a unit id and draws it over the activity: its title and text, with a
 * close control. The ad is drawn in the middle of the activity.
 */
public class NativeAdapter {
	private NativeAdData mAdData;
	protected View mAdView;

	public void load(String unitId, NativeAdLoadListener listener) {
		new NativeAd().load(unitId, new NativeAd.LoadListener() {
			@Override
			public void onAdLoadSuccess(NativeAdData data) {
				mAdData = data;
				listener.onNativeAdLoaded(data);
			}

			@Override
			public void onAdLoadFailed(int errorCode, String errorMsg) {
				listener.onNativeAdLoadFail(errorMsg);
			}
		});
	}

	public NativeAdData getAdData() {
		return mAdData;
	}

	public void show(Activity activity) {
		LinearLayout layout = new LinearLayout(activity);
		layout.setOrientation(LinearLayout.VERTICAL);
		layout.setBackgroundColor(Color.WHITE);
		for (String text : new String[]{mAdData.getTitle(), mAdData.getDesc(),
				activity.getString(R.string.close)}) {
			TextView view = new TextView(activity);
			view.setText(text);
			view.setTextColor(Color.BLACK);
			layout.addView(view);
		}
		// The last line is the close control.
		layout.getChildAt(2).setOnClickListener(v -> destroy());
		activity.addContentView(layout, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT, gravity()));
		mAdView = layout;
	}

	protected int gravity() {
		return Gravity.CENTER;
	}

	public void destroy() {
		if (mAdView != null && mAdView.getParent() != null) {
			((ViewGroup) mAdView.getParent()).removeView(mAdView);
		}
	}
}
