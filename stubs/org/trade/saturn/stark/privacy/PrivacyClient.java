package org.trade.saturn.stark.privacy;

import android.content.Context;
import android.content.SharedPreferences;

/** Replacement for the privacy library, which no registry serves: the recorded consent. */
public class PrivacyClient {
	private static final String KEY_AGREED = "privacy_agreed";

	public static boolean isPrivacyAgreed(Context context) {
		return prefs(context).getBoolean(KEY_AGREED, false);
	}

	static void setPrivacyAgreed(Context context) {
		prefs(context).edit().putBoolean(KEY_AGREED, true).apply();
	}

	private static SharedPreferences prefs(Context context) {
		return context.getSharedPreferences("stark_privacy", Context.MODE_PRIVATE);
	}
}
