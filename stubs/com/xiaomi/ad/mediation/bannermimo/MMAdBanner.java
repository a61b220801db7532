package com.xiaomi.ad.mediation.bannermimo;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;

import java.util.Collections;
import java.util.List;

/** Xiaomi ad SDK stand-in: an empty id fails, else one banner comes later on the main thread. */
public class MMAdBanner {
	private final String mTagId;

	public MMAdBanner(Context context, String tagId) {
		mTagId = tagId;
	}

	public void onCreate() {
	}

	public void load(MMAdConfig config, BannerAdListener listener) {
		if (TextUtils.isEmpty(mTagId)) {
			listener.onBannerAdLoadError(new MMAdError("empty tag id"));
			return;
		}
		// Always yields one banner without any network request, unlike the real SDK.
		new Handler(Looper.getMainLooper()).post(() ->
				listener.onBannerAdLoaded(Collections.singletonList(new MMBannerAd(config))));
	}

	public interface BannerAdListener {
		void onBannerAdLoaded(List<MMBannerAd> list);

		void onBannerAdLoadError(MMAdError error);
	}
}
