/*
 * Walks the app as a demo rather than as a check. It installs two shortcut providers, opens the
 * shortcut screen and prints its rows, taps the first row and answers with a shortcut, then prints
 * Home and the toast. It then starts the service and prints its notification, and finally shows an
 * ad page in a WebDialog and prints what that window loaded. Nothing is asserted and all output
 * goes to standard out. Each step relies on state from the one before, such as the registered
 * providers and the shared Home.
 */
package com.weldator.iosapp.kulauncher;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.adsdk.lib.core.web.WebDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;

/**
 * Starts the app under Robolectric the way a device would, and prints what it shows. Run it with
 * {@code mvn -B -q test -Dtest=LauncherExample}; the plain test run leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
public class LauncherExample {
	/**
	 * Each row holds a provider's package, its class and the label the list shows.
	 */
	private static final String[][] PROVIDERS = {
		{"com.example.contacts", "com.example.contacts.DirectDial", "Direct dial"},
		{"com.example.browser", "com.example.browser.Bookmark", "Bookmark"},
	};
	private static final String AD_PAGE = "https://ads.example.com/offer?id=42";

	@Test
	public void run() {
		Context context = RuntimeEnvironment.getApplication();

		// The device's installed shortcut providers.
		ShadowPackageManager pm = shadowOf(context.getPackageManager());
		for (String[] provider : PROVIDERS) {
			ComponentName component = new ComponentName(provider[0], provider[1]);
			// Registers each provider as an activity that answers CREATE_SHORTCUT in the default
			// category, labelled with the third column.
			pm.addActivityIfNotPresent(component).nonLocalizedLabel = provider[2];
			IntentFilter filter = new IntentFilter(Intent.ACTION_CREATE_SHORTCUT);
			filter.addCategory(Intent.CATEGORY_DEFAULT);
			pm.addIntentFilterForActivity(component, filter);
		}

		// setupActivity takes the screen through create, start and resume, so its list is filled
		// before it is read.
		ActivityShortcutManagement screen = Robolectric.setupActivity(ActivityShortcutManagement.class);
		ListAdapter rows = screen.listView.getAdapter();
		System.out.println("Shortcut screen lists " + rows.getCount() + " providers:");
		for (int i = 0; i < rows.getCount(); i++) {
			// Passing no recycled view inflates a fresh row for each provider.
			TextView label = rows.getView(i, null, screen.listView).findViewById(R.id.label);
			System.out.println("  " + label.getText());
		}

		// Tap the first row; the provider answers with a shortcut.
		screen.listView.performItemClick(null, 0, 0);
		// The start-for-result produced by the tap; the result below is sent back under its
		// request code.
		Intent started = shadowOf(screen).getNextStartedActivityForResult().intent;
		System.out.println("Tapped row 0: started " + started.getComponent().flattenToShortString());
		Intent result = new Intent()
				.putExtra(Intent.EXTRA_SHORTCUT_NAME, "Call Mum")
				.putExtra(Intent.EXTRA_SHORTCUT_INTENT, new Intent(Intent.ACTION_CALL, Uri.parse("tel:5551234")))
				.putExtra(Intent.EXTRA_SHORTCUT_ICON, Bitmap.createBitmap(48, 48, Bitmap.Config.ARGB_8888));
		// Delivers the provider's answer to the screen. Home is not cleared here, so any items
		// added earlier in the same process print too.
		shadowOf(screen).receiveResult(started, Activity.RESULT_OK, result);
		for (HomeItem item : LauncherContext.getInstance().getHome().items)
			System.out.println("Home item: " + item.name + " -> " + item.intent.getData());
		System.out.println("Toast: " + ShadowToast.getTextOfLatestToast());

		// Start the service as the launcher does.
		BackgroundService service = Robolectric.buildService(BackgroundService.class,
				new Intent(context, BackgroundService.class).putExtra("control", "startNotification"))
				.create().startCommand(0, 1).get();
		NotificationManager notifications = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		Notification notification = shadowOf(notifications).getNotification(service.notificationId);
		// Prints the notification id in hex, the resource names of the layout and small icon, the
		// ongoing flag, the action the notification opens and the stored choice.
		System.out.println("Notification " + Integer.toHexString(service.notificationId)
				+ ": layout " + context.getResources().getResourceEntryName(notification.contentView.getLayoutId())
				+ ", icon " + context.getResources().getResourceEntryName(notification.getSmallIcon().getResId())
				+ ", ongoing " + ((notification.flags & Notification.FLAG_ONGOING_EVENT) != 0)
				+ ", opens " + shadowOf(notification.contentIntent).getSavedIntent().getAction()
				+ "; stored choice " + NotificationPrefs.isEnabled(context));

		// Show an ad page over the screen.
		new WebDialog(screen).show(AD_PAGE);
		// The window manager's shadow lists every view added as a window; the dialog's window is
		// the one whose first child is a WebView.
		ShadowWindowManagerImpl windows = Shadow.extract(screen.getSystemService(Context.WINDOW_SERVICE));
		for (View window : windows.getViews()) {
			// Windows that are not ViewGroups give null here and are skipped.
			View content = window instanceof ViewGroup ? ((ViewGroup) window).getChildAt(0) : null;
			if (content instanceof WebView)
				System.out.println("Web dialog window loaded " + shadowOf((WebView) content).getLastLoadedUrl());
		}
	}
}
