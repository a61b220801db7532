package com.xiaomi.ad.mediation.bannermimo;

import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.xiaomi.ad.mediation.MMAdConfig;

/** Xiaomi ad SDK stand-in: a plain view in the container that MMAdConfig names. */
public class MMBannerAd {
	private final MMAdConfig mConfig;
	private TextView mView;

	MMBannerAd(MMAdConfig config) {
		mConfig = config;
	}

	/**
	 * Draws a fixed text view and never reports onAdDismissed or onAdRenderFail, unlike the real
	 * SDK banner.
	 */
	public void show(AdBannerActionListener listener) {
		mView = new TextView(mConfig.bannerActivity);
		mView.setText("广告");
		mView.setGravity(Gravity.CENTER);
		mView.setTextColor(Color.BLACK);
		mView.setBackgroundColor(Color.YELLOW);
		mView.setOnClickListener(v -> listener.onAdClicked());
		mConfig.bannerContainer.addView(mView,
				new ViewGroup.LayoutParams(mConfig.viewWidth, mConfig.viewHeight));
		listener.onAdShow();
	}

	public void destroy() {
		if (mView != null && mView.getParent() != null) {
			((ViewGroup) mView.getParent()).removeView(mView);
		}
	}

	public interface AdBannerActionListener {
		void onAdShow();

		void onAdClicked();

		void onAdDismissed();

		void onAdRenderFail(int code, String message);
	}
}
