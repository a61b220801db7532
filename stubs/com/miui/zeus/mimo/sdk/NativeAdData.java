package com.miui.zeus.mimo.sdk;

/** Xiaomi ad SDK stand-in: the texts of a native ad, which the app draws. */
public class NativeAdData {
	private final String mTitle;
	private final String mDesc;

	NativeAdData(String title, String desc) {
		mTitle = title;
		mDesc = desc;
	}

	public String getTitle() {
		return mTitle;
	}

	public String getDesc() {
		return mDesc;
	}
}
