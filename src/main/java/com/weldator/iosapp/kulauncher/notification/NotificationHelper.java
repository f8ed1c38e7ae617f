package com.weldator.iosapp.kulauncher.notification;

import android.content.Context;

/**
 * The running BackgroundService's notification helper.
 */
public class NotificationHelper {
	public NotificationHelper(Context context) {
	}
}
