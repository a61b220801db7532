/*
 * Robolectric tests of app start. The first checks that the SDK's init success log appears only
 * after consent is given with the privacy dialog's positive button and BootApplication.onCreate
 * runs again. The second checks that each list item of that dialog opens its page (user terms,
 * privacy, contact) while the dialog stays open.
 */
package com.velmenia.xiaomi.boot;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

	private static boolean sdkInitialized() {
		// Detects SDK start by the log line written on init success, read back from ShadowLog.
		return ShadowLog.getLogs().stream().anyMatch(log -> "mimo ad config init success".equals(log.msg));
	}

	private static AlertDialog policyDialog() {
		Robolectric.buildActivity(MainActivity.class).setup();
		// The dialog must not be up after 9 seconds of main-looper time but must be up after 10,
		// which pins its delay between the two.
		shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(9));
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	@Test
	public void sdkStartsOnlyOnceConsentIsRecorded() {
		// Robolectric has created BootApplication already, with no consent recorded.
		assertFalse(sdkInitialized());
		policyDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Runs the work posted by the click before onCreate is called again by hand.
		shadowOf(getMainLooper()).idle();
		((BootApplication) RuntimeEnvironment.getApplication()).onCreate();
		assertTrue(sdkInitialized());
	}

	@Test
	public void privacyDialogOpensItsPages() {
		AlertDialog policy = policyDialog();
		int[] titles = {R.string.user_terms, R.string.privacy, R.string.contact_us};
		for (int i = 0; i < titles.length; i++) {
			// Items 0, 1 and 2 must each open a dialog titled with titles[i].
			shadowOf(policy).clickOnItem(i);
			AlertDialog page = ShadowAlertDialog.getLatestAlertDialog();
			assertTrue(page.isShowing());
			assertEquals(RuntimeEnvironment.getApplication().getString(titles[i]), shadowOf(page).getTitle());
		}
		assertTrue(policy.isShowing());
	}
}
