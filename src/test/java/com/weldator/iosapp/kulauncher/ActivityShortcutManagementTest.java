/*
 * Checks the shortcut-management screen: setup registers one activity that answers
 * ACTION_CREATE_SHORTCUT, empties the shared Home and opens the screen. The tests then read the
 * list rows, tap the row, and feed provider results back to see what lands on Home and which toast
 * appears.
 */
package com.weldator.iosapp.kulauncher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ActivityShortcutManagementTest {
	/**
	 * The only provider installed; the list must show its label, Direct dial.
	 */
	private static final ComponentName PROVIDER =
			new ComponentName("com.example.contacts", "com.example.contacts.ContactShortcut");

	private ActivityShortcutManagement activity;

	@Before
	public void openScreenWithOneProvider() {
		ShadowPackageManager pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
		pm.addActivityIfNotPresent(PROVIDER).nonLocalizedLabel = "Direct dial";
		IntentFilter filter = new IntentFilter(Intent.ACTION_CREATE_SHORTCUT);
		filter.addCategory(Intent.CATEGORY_DEFAULT);
		pm.addIntentFilterForActivity(PROVIDER, filter);
		// Home belongs to a process-wide singleton, so clearing it keeps items from earlier tests
		// out of these assertions.
		LauncherContext.getInstance().getHome().items.clear();
		activity = Robolectric.setupActivity(ActivityShortcutManagement.class);
	}

	@Test
	public void listsEachShortcutProviderWithItsIconAndLabel() {
		assertEquals(1, activity.listView.getAdapter().getCount());
		// Asks the adapter for row 0 without a recycled view, so a fresh row is inflated and
		// bound.
		View row = activity.listView.getAdapter().getView(0, null, activity.listView);
		assertEquals("Direct dial", ((TextView) row.findViewById(R.id.label)).getText().toString());
		assertNotNull(((ImageView) row.findViewById(R.id.icon)).getDrawable());
	}

	@Test
	public void tappingAProviderStartsItForResultZero() {
		IntentForResult started = tapProvider();
		assertEquals(0, started.requestCode);
		assertEquals(PROVIDER, started.intent.getComponent());
		assertEquals(Intent.ACTION_CREATE_SHORTCUT, started.intent.getAction());
	}

	@Test
	public void createdShortcutIsAddedToHomeWithAToast() {
		// receiveResult sends the data back under the request code of the tapped start, 0. The new
		// item must carry the name, the tel:5551234 intent and an icon, and a toast must quote the
		// name.
		shadowOf(activity).receiveResult(tapProvider().intent, Activity.RESULT_OK, shortcut("Mum"));
		HomeItem item = LauncherContext.getInstance().getHome().items.get(0);
		assertEquals("Mum", item.name);
		assertEquals(Uri.parse("tel:5551234"), item.intent.getData());
		assertNotNull(item.icon);
		assertEquals("Shortcut \"Mum\" created", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void resultWithoutIntentOrCancelledAddsNothing() {
		// Removing only the intent extra makes the result incomplete; the cancelled result carries
		// a full shortcut. Neither may add an item or show a toast.
		Intent noIntent = shortcut("Mum");
		noIntent.removeExtra(Intent.EXTRA_SHORTCUT_INTENT);
		shadowOf(activity).receiveResult(tapProvider().intent, Activity.RESULT_OK, noIntent);
		shadowOf(activity).receiveResult(tapProvider().intent, Activity.RESULT_CANCELED, shortcut("Mum"));
		assertTrue(LauncherContext.getInstance().getHome().items.isEmpty());
		assertEquals(0, ShadowToast.shownToastCount());
	}

	/**
	 * Clicks row 0 and returns the start-for-result it produced; each call consumes one recorded
	 * start.
	 */
	private IntentForResult tapProvider() {
		activity.listView.performItemClick(null, 0, 0);
		return shadowOf(activity).getNextStartedActivityForResult();
	}

	/**
	 * Builds a provider's answer: the given name, a call intent for tel:5551234 and an 8x8 icon.
	 */
	private static Intent shortcut(String name) {
		return new Intent()
				.putExtra(Intent.EXTRA_SHORTCUT_NAME, name)
				.putExtra(Intent.EXTRA_SHORTCUT_INTENT, new Intent(Intent.ACTION_CALL, Uri.parse("tel:5551234")))
				.putExtra(Intent.EXTRA_SHORTCUT_ICON, Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888));
	}
}
