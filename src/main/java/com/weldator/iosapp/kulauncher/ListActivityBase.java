package com.weldator.iosapp.kulauncher;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

/**
 * A screen that is one list. Subclasses fill {@link #adapter} with rows of {@link #layoutResId}
 * and set it on {@link #listView}.
 */
public abstract class ListActivityBase<T> extends Activity {
	protected ListView listView;
	protected ArrayAdapter<T> adapter;
	protected int layoutResId = R.layout.list_item;

	@Override
	public void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		listView = new ListView(this);
		setContentView(listView);
	}
}
