package com.xiaomi.ad.mediation.internal.config;

/** Xiaomi ad SDK stand-in: the result of MiMoNewSdk.init. */
public interface IMediationConfigInitListener {

	void onSuccess();

	void onFailed(int errCode);
}
