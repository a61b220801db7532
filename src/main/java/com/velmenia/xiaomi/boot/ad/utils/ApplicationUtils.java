package com.velmenia.xiaomi.boot.ad.utils;

import android.app.Application;

/**
 * Keeps the application for the ad module.
 */
public class ApplicationUtils {
	private static Application sApplication;

	public static void onCreate(Application application) {
		sApplication = application;
	}
}
