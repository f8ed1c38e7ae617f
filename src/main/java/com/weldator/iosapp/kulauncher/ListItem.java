package com.weldator.iosapp.kulauncher;

import android.graphics.drawable.Drawable;

/**
 * An element of a list screen: what its row shows.
 */
public class ListItem {
	public Drawable icon;
	public String label;
}
