package com.miui.zeus.mimo.sdk;

import android.text.TextUtils;

/** Xiaomi ad SDK stand-in: an empty id fails, else one NativeAdData comes before load returns. */
public class NativeAd {

	public void load(String tagId, LoadListener listener) {
		if (TextUtils.isEmpty(tagId)) {
			listener.onAdLoadFailed(-1, "empty tag id");
			return;
		}
		listener.onAdLoadSuccess(new NativeAdData("精选推荐", "点击了解更多"));
	}

	public interface LoadListener {
		void onAdLoadSuccess(NativeAdData data);

		void onAdLoadFailed(int errorCode, String errorMsg);
	}
}
