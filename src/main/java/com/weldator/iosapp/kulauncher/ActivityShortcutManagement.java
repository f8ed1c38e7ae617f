/*
 * Lists the installed activities that answer the create-shortcut action, shows them through a
 * ShortcutAdapter and passes clicks to ShortcutClickListener. A result arriving under request code
 * 0 is turned into ShortcutData, added as an item to the Home held by LauncherContext and
 * confirmed with a toast.
 */
package com.weldator.iosapp.kulauncher;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.widget.AdapterView;
import android.widget.Toast;

import java.util.List;
import java.util.Vector;

public class ActivityShortcutManagement extends ListActivityBase<ListItem> {
	
	@Override
	public void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		
		// The mode defaults to 1 when the extra is absent, so a plain launch still lists
		// shortcuts; any other value leaves the list empty and clicks unhandled.
		int mode = getIntent().getIntExtra("mode", 1);
		
		Vector<ListItem> items = new Vector<ListItem>();
		
		switch (mode) {
		case 1:
			loadShortcuts(items);
			
			listView.setOnItemClickListener(itemClickListener);
			
			break;
		}
		
		// The adapter is set in every mode, even over an empty list.
		adapter = new ShortcutAdapter<ListItem>(this, layoutResId, items);
		listView.setAdapter(adapter);
	}
	
	
	
	
	/**
	 * 枚举手机上已经安装的快捷方式项目
	 *
	 * @param items
	 */
	private void loadShortcuts(Vector<ListItem> items) {
		// Get&manage shortcuts list.
		PackageManager pm = getPackageManager();
		Intent i = new Intent(Intent.ACTION_CREATE_SHORTCUT, null);
		i.addCategory(Intent.CATEGORY_DEFAULT);
		// With flag 0 no extra match filtering is applied; each matching activity becomes one
		// ShortcutItem below.
		List<ResolveInfo> list = pm.queryIntentActivities(i, 0);
		for (ResolveInfo info : list) {
			ShortcutItem item = new ShortcutItem();
			item.icon = info.loadIcon(pm);
			item.label = info.loadLabel(pm).toString();
			String packageName = info.activityInfo.applicationInfo.packageName;
			String className = info.activityInfo.name;
			// A fresh explicit intent per entry keeps the action and category but names the exact
			// component, so launching it reaches only that provider.
			Intent intent = new Intent(Intent.ACTION_CREATE_SHORTCUT);
			intent.addCategory(Intent.CATEGORY_DEFAULT);
			intent.setComponent(new ComponentName(packageName, className));
			item.intent = intent;
			items.add(item);
		}
	}
	
	private AdapterView.OnItemClickListener itemClickListener
			= new ShortcutClickListener(this);
	
	
	
	/**
	 * 请求快捷方式的工作完成后，触发的回调函数
	 *
	 * @param requestCode 请求代码
	 * @param resultCode 结果代码
	 * @param data 返回的数据
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		Home home = LauncherContext.getInstance().getHome();
		// Without a Home there is nowhere to place the shortcut, so every result is dropped.
		if (home == null) return;
		
		switch (requestCode) {
		case 0:
			// Cancelled or empty results are ignored, as is data that fromIntent cannot parse into
			// ShortcutData.
			if (resultCode == RESULT_OK && data != null) {
				ShortcutData shortcutData = ShortcutData.fromIntent(data);
				if (shortcutData != null) {
					home.addItem(home.itemFactory.createItem(
							shortcutData.name, shortcutData.icon,
							shortcutData.intent));
					Toast.makeText(
							this,
							String.format(getString(R.string.message_shortcut_created), shortcutData.name),
							Toast.LENGTH_SHORT
					).show();
				}
			}
			
			break;
		default:
			// Other request codes go to the base class.
			super.onActivityResult(requestCode, resultCode, data);
		}
	}
	
	
}
