/*
 * Passes the application to AdManager.fakerAppOnCreate once the platform's own onCreate has run.
 */
package com.velmenia.xiaomi.boot;

import android.app.Application;

import com.velmenia.xiaomi.boot.ad.manager.AdManager;

public class BootApplication extends Application {

	@Override
	public void onCreate() {
		super.onCreate();
		AdManager.getInstance().fakerAppOnCreate(this);
	}
}
