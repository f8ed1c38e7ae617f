/*
 * Keeps the launcher's home items in insertion order in a public mutable list that callers read,
 * add to or clear directly; the nested factory builds each item from a name, an icon and an
 * intent.
 */
package com.weldator.iosapp.kulauncher;

import android.content.Intent;
import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.List;

/**
 * The launcher's Home: the items added to it, in order.
 */
public class Home {
	public final List<HomeItem> items = new ArrayList<HomeItem>();
	public final ItemFactory itemFactory = new ItemFactory();

	public void addItem(HomeItem item) {
		items.add(item);
	}

	public static class ItemFactory {
		public HomeItem createItem(String name, Bitmap icon, Intent intent) {
			return new HomeItem(name, icon, intent);
		}
	}
}
