package com.xiaomi.ad.mediation.intersmimo;

import android.app.Activity;
import android.app.AlertDialog;

/** Xiaomi ad SDK stand-in: a dialog whose first button is the ad's click. */
public class MMInterstitialAd {

	MMInterstitialAd() {
	}

	public void show(Activity activity, InteractionListener listener) {
		new AlertDialog.Builder(activity)
				.setTitle("广告")
				.setPositiveButton("查看详情", (dialog, which) -> listener.onAdClicked())
				.setNegativeButton("关闭", null)
				.setOnDismissListener(dialog -> listener.onAdClosed())
				.show();
		listener.onAdShown();
	}

	public interface InteractionListener {
		void onAdShown();

		void onAdClicked();

		void onAdClosed();
	}
}
