package com.weldator.iosapp.kulauncher;

import android.content.Intent;

/**
 * An installed shortcut provider; {@link #intent} starts it.
 */
public class ShortcutItem extends ListItem {
	public Intent intent;
}
