/*
 * Binds each ListItem to one row of a layout the caller chooses; that layout must contain views
 * with the ids icon and label, or the casts in getView fail.
 */
package com.weldator.iosapp.kulauncher;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

/**
 * Shows each item as a row of the given layout: its icon and its label.
 */
public class ShortcutAdapter<T extends ListItem> extends ArrayAdapter<T> {
	private final int layoutResId;

	public ShortcutAdapter(Context context, int layoutResId, List<T> items) {
		super(context, layoutResId, items);
		this.layoutResId = layoutResId;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Reuses the recycled row the list passes in and inflates a new one only when there is
		// none; attachToRoot is false because the ListView adds the returned row itself.
		View row = convertView != null ? convertView
				: LayoutInflater.from(getContext()).inflate(layoutResId, parent, false);
		// Every call rebinds both views, so a reused row never keeps the icon or label of the item
		// it showed before.
		T item = getItem(position);
		((ImageView) row.findViewById(R.id.icon)).setImageDrawable(item.icon);
		((TextView) row.findViewById(R.id.label)).setText(item.label);
		return row;
	}
}
