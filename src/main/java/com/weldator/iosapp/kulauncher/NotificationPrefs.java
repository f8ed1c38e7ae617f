/*
 * Stores one boolean in the app's private shared preferences, so the search-notification choice
 * survives service restarts; a read before any write returns false.
 */
package com.weldator.iosapp.kulauncher;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The stored choice to show the search notification; it outlives the service.
 */
public final class NotificationPrefs {
	private static final String PREFS_NAME = "notification";
	private static final String KEY_ENABLED = "search_notification_enabled";

	private NotificationPrefs() {
	}

	public static void setEnabled(Context context, boolean enabled) {
		// apply writes to disk in the background, but a later isEnabled in the same process
		// already sees the new value.
		prefs(context).edit().putBoolean(KEY_ENABLED, enabled).apply();
	}

	public static boolean isEnabled(Context context) {
		return prefs(context).getBoolean(KEY_ENABLED, false);
	}

	private static SharedPreferences prefs(Context context) {
		return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
	}
}
