package com.velmenia.xiaomi.boot.ad.utils;

import android.app.Activity;
import android.app.AlertDialog;

import com.velmenia.xiaomi.boot.R;

/**
 * The pages that the privacy dialog opens: each a dialog with its title and text from strings.xml.
 */
public class PrivacyUtils {

	public static void showUserTerms(Activity activity) {
		show(activity, R.string.user_terms, R.string.user_terms_text);
	}

	public static void showPrivacy(Activity activity) {
		show(activity, R.string.privacy, R.string.privacy_text);
	}

	public static void showContactUs(Activity activity) {
		show(activity, R.string.contact_us, R.string.contact_us_text);
	}

	private static void show(Activity activity, int title, int text) {
		new AlertDialog.Builder(activity)
				.setTitle(title)
				.setMessage(text)
				.setPositiveButton(R.string.close, null)
				.show();
	}
}
