package com.weldator.iosapp.kulauncher;

import android.view.View;
import android.widget.AdapterView;

/**
 * Starts the tapped provider for a result with request code 0, the code that
 * {@link ActivityShortcutManagement#onActivityResult} reads the created shortcut from.
 */
final class ShortcutClickListener implements AdapterView.OnItemClickListener {
	private final ActivityShortcutManagement activity;

	ShortcutClickListener(ActivityShortcutManagement activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		ShortcutItem item = (ShortcutItem) parent.getItemAtPosition(position);
		activity.startActivityForResult(item.intent, 0);
	}
}
