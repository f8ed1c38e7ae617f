package com.weldator.iosapp.kulauncher;

import android.content.Intent;
import android.graphics.Bitmap;

/**
 * The shortcut that a provider returns: its name, icon and the intent it launches.
 */
final class ShortcutData {
	final String name;
	final Bitmap icon;
	final Intent intent;

	private ShortcutData(String name, Bitmap icon, Intent intent) {
		this.name = name;
		this.icon = icon;
		this.intent = intent;
	}

	/**
	 * @return the shortcut in a provider's result, or null when the name or the intent is missing
	 */
	static ShortcutData fromIntent(Intent data) {
		String name = data.getStringExtra(Intent.EXTRA_SHORTCUT_NAME);
		Intent intent = data.getParcelableExtra(Intent.EXTRA_SHORTCUT_INTENT);
		if (name == null || intent == null)
			return null;
		Bitmap icon = data.getParcelableExtra(Intent.EXTRA_SHORTCUT_ICON);
		return new ShortcutData(name, icon, intent);
	}
}
