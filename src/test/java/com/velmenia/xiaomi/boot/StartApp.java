/*
 * Starts MainActivity without a device, lets 11 seconds of main-looper time pass (past the privacy
 * dialog's delay), then prints each window's name followed by the texts that are visible and
 * non-empty in it. It asserts nothing.
 */
package com.velmenia.xiaomi.boot;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The README's start: mvn -B test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

	private static void print(View view) {
		if (view instanceof TextView && view.isShown() && ((TextView) view).length() > 0) {
			System.out.println("  " + ((TextView) view).getText());
		}
		// Recurses depth first into each child, so texts print in view-tree order.
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			print(((ViewGroup) view).getChildAt(i));
		}
	}

	@Test
	public void start() {
		Robolectric.buildActivity(MainActivity.class).setup();
		shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(11));
		for (String name : WindowManagerGlobal.getInstance().getViewRootNames()) {
			System.out.println(name);
			print(WindowManagerGlobal.getInstance().getRootView(name));
		}
	}
}
