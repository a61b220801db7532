package com.xiaomi.ad.mediation.rewardmimo;

import android.app.Activity;
import android.app.AlertDialog;

/** Xiaomi ad SDK stand-in: a dialog whose first button stands for the watched video. */
public class MMRewardVideoAd {

	MMRewardVideoAd() {
	}

	public void show(Activity activity, RewardVideoAdInteractionListener listener) {
		new AlertDialog.Builder(activity)
				.setTitle("激励视频")
				.setPositiveButton("视频播放完毕", (dialog, which) -> listener.onAdReward())
				.setNegativeButton("关闭", null)
				.setOnDismissListener(dialog -> listener.onAdClosed())
				.show();
		listener.onAdShown();
	}

	public interface RewardVideoAdInteractionListener {
		void onAdShown();

		void onAdReward();

		void onAdClosed();
	}
}
