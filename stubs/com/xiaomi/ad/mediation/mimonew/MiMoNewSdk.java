package com.xiaomi.ad.mediation.mimonew;

import android.content.Context;
import android.text.TextUtils;

import com.xiaomi.ad.mediation.internal.config.IMediationConfigInitListener;

/** Xiaomi ad SDK stand-in: init reaches no server and fails only for an empty app id. */
public class MiMoNewSdk {

	public static void init(Context context, String appId, String appName, MIMOAdSdkConfig config,
							IMediationConfigInitListener listener) {
		if (TextUtils.isEmpty(appId)) {
			listener.onFailed(-1);
		} else {
			listener.onSuccess();
		}
	}
}
