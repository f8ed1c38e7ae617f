/*
 * Exercises BackgroundService's lifecycle under Robolectric. Setup creates the service with a
 * start intent whose control extra is startNotification, and each test then starts it, broadcasts
 * to it or destroys it. The checks cover the posted notification and the stored choice, the cancel
 * broadcast, the restart after destroy unless cancelled, the mobile-data reading and its observer,
 * and the static notification helper.
 */
package com.weldator.iosapp.kulauncher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.provider.Settings;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowTelephonyManager;

@RunWith(RobolectricTestRunner.class)
public class BackgroundServiceTest {
	/**
	 * The broadcast action the tests send; with notification_command 0 it cancels, and with 1 it
	 * changes nothing.
	 */
	private static final String CANCEL = "com_weldator_action_cancel_notification";

	private Context context;
	private NotificationManager notificationManager;
	private ServiceController<BackgroundService> controller;
	private BackgroundService service;

	@Before
	public void createService() {
		context = RuntimeEnvironment.getApplication();
		notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		controller = Robolectric.buildService(BackgroundService.class,
				new Intent(context, BackgroundService.class).putExtra("control", "startNotification"));
		// Only onCreate runs here; starting is left to each test, so the no-extras case can call
		// onStartCommand directly.
		service = controller.create().get();
	}

	@Test
	public void startNotificationPostsTheOngoingSearchNotificationAndStoresTheChoice() {
		// Starts the service with the setup intent. The notification must be ongoing, use
		// notify_icon4me and open the SearchActivity action, and the choice must be stored as
		// true.
		controller.startCommand(0, 1);
		Notification notification = shadowOf(notificationManager).getNotification(service.notificationId);
		assertNotNull(notification);
		assertTrue((notification.flags & Notification.FLAG_ONGOING_EVENT) != 0);
		assertEquals(R.drawable.notify_icon4me, notification.getSmallIcon().getResId());
		assertEquals("com.weldator.one.app.SearchActivity",
				shadowOf(notification.contentIntent).getSavedIntent().getAction());
		assertTrue(NotificationPrefs.isEnabled(context));
	}

	@Test
	public void startWithoutExtrasPostsNothing() {
		// Even an intent with no extras returns START_STICKY, but it posts nothing and leaves the
		// stored choice false.
		assertEquals(Service.START_STICKY, service.onStartCommand(new Intent(), 0, 1));
		assertEquals(0, shadowOf(notificationManager).size());
		assertFalse(NotificationPrefs.isEnabled(context));
	}

	@Test
	public void cancelBroadcastRemovesTheNotificationAndStopsTheService() {
		controller.startCommand(0, 1);
		// Command 0 removes the notification, makes the service stop itself and clears the stored
		// choice.
		broadcast(new Intent(CANCEL).putExtra("notification_command", 0));
		assertNull(shadowOf(notificationManager).getNotification(service.notificationId));
		assertTrue(shadowOf(service).isStoppedBySelf());
		assertFalse(NotificationPrefs.isEnabled(context));
	}

	@Test
	public void otherBroadcastsChangeNothing() {
		controller.startCommand(0, 1);
		// Command 1 and an unrelated Wi-Fi broadcast leave the notification posted and the service
		// running.
		broadcast(new Intent(CANCEL).putExtra("notification_command", 1));
		broadcast(new Intent(WifiManager.WIFI_STATE_CHANGED_ACTION));
		assertNotNull(shadowOf(notificationManager).getNotification(service.notificationId));
		assertFalse(shadowOf(service).isStoppedBySelf());
	}

	@Test
	public void destroyedWhileChosenTheServiceStartsAgainButNotAfterACancel() {
		// Destroyed while the choice is true, the service asks to be started again with the same
		// control extra.
		controller.startCommand(0, 1).destroy();
		Intent restart = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
		assertEquals(BackgroundService.class.getName(), restart.getComponent().getClassName());
		assertEquals("startNotification", restart.getStringExtra("control"));

		ServiceController<BackgroundService> again =
				Robolectric.buildService(BackgroundService.class, restart).create().startCommand(0, 2);
		broadcast(new Intent(CANCEL).putExtra("notification_command", 0));
		again.destroy();
		assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService());
	}

	@Test
	public void mobileDataStateIsReadThroughThePlatformAndItsChangesAreNoted() {
		TelephonyManager telephony = context.getSystemService(TelephonyManager.class);
		ShadowTelephonyManager shadowTelephony = shadowOf(telephony);
		// Maps the default data subscription id to this same manager, so a lookup for that
		// subscription reaches the shadow whose data state the test sets.
		shadowTelephony.setTelephonyManagerForSubscriptionId(
				SubscriptionManager.getDefaultDataSubscriptionId(), telephony);
		shadowTelephony.setDataEnabled(true);
		assertTrue(BackgroundService.isMobileDataEnabled());

		long before = System.currentTimeMillis();
		// Notifying the mobile_data URI triggers the observer on the main looper; idling runs it,
		// and it must record the enabled state and a timestamp no earlier than before.
		context.getContentResolver().notifyChange(Settings.Global.getUriFor("mobile_data"), null);
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(service.dataToggled);
		assertTrue(BackgroundService.getTimestamp() >= before);

		shadowTelephony.setDataEnabled(false);
		assertFalse(BackgroundService.isMobileDataEnabled());
		// The platform here has no hidden setter: the call changes nothing and does not throw.
		BackgroundService.setMobileDataEnabled(true);
		assertFalse(BackgroundService.isMobileDataEnabled());
	}

	@Test
	public void notificationHelperIsTheRunningServicesUntilItIsDestroyed() {
		// The static helper is set while the service exists and cleared when it is destroyed.
		assertNotNull(BackgroundService.getNotificationHelper());
		controller.destroy();
		assertNull(BackgroundService.getNotificationHelper());
	}

	/**
	 * Idles the main looper after sending, so receivers have run before the caller's assertions.
	 */
	private void broadcast(Intent intent) {
		context.sendBroadcast(intent);
		shadowOf(Looper.getMainLooper()).idle();
	}
}
