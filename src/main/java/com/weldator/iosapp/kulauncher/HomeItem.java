package com.weldator.iosapp.kulauncher;

import android.content.Intent;
import android.graphics.Bitmap;

/**
 * An item on the launcher's Home: a name, an icon and the intent it launches.
 */
public class HomeItem {
	public final String name;
	public final Bitmap icon;
	public final Intent intent;

	public HomeItem(String name, Bitmap icon, Intent intent) {
		this.name = name;
		this.icon = icon;
		this.intent = intent;
	}
}
