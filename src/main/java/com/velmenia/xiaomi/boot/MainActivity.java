/*
 * Passes itself to AdManager.onPostCreate after super.onPostCreate, so that call always gets an
 * activity whose creation has finished.
 */
package com.velmenia.xiaomi.boot;

import android.app.Activity;
import android.os.Bundle;

import com.velmenia.xiaomi.boot.ad.manager.AdManager;

public class MainActivity extends Activity {

	@Override
	protected void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);
		AdManager.getInstance().onPostCreate(this);
	}
}
