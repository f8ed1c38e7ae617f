package com.weldator.iosapp.kulauncher;

import android.database.ContentObserver;
import android.os.Handler;
import android.os.Looper;

/**
 * Watches the mobile_data setting and records on the service the new state and when it changed.
 */
final class MobileDataObserver extends ContentObserver {
	private final BackgroundService service;

	MobileDataObserver(BackgroundService service) {
		super(new Handler(Looper.getMainLooper()));
		this.service = service;
	}

	@Override
	public void onChange(boolean selfChange) {
		service.dataToggled = BackgroundService.isMobileDataEnabled();
		BackgroundService.timestamp = System.currentTimeMillis();
	}
}
