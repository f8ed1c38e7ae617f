/*
 * Long-lived service that keeps an ongoing search notification posted, observes the mobile-data
 * setting and offers static helpers that read and toggle mobile data through reflection. onCreate
 * registers the content observer and CancelReceiver and stores the ConnectivityManager in a static
 * field, which the static helpers need, so they work only after the service has been created. A
 * "startNotification" command posts the notification and records the enabled preference. A cancel
 * broadcast with command 0 clears that preference and stops the service; otherwise onDestroy
 * restarts it while the preference is still on.
 */
package com.weldator.iosapp.kulauncher;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.ContentObserver;
import android.hardware.Camera;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.IBinder;
import android.widget.RemoteViews;

import com.weldator.iosapp.kulauncher.notification.NotificationHelper;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class BackgroundService extends Service{
	ContentObserver mobileDataObserver;
	WifiManager wifiManager;
	private static ConnectivityManager connectivityManager;
	private static NotificationHelper notificationHelper;
	/**
	 * Each entry joins a package name and an activity class with '@'.
	 */
	private static final String[] clockActivities = {
		"com.htc.android.worldclock@com.htc.android.worldclock.WorldClockTabControl",
		"com.android.deskclock@com.android.deskclock.AlarmClock",
		"com.google.android.deskclock@com.android.deskclock.DeskClock",
		"com.motorola.blur.alarmclock@com.motorola.blur.alarmclock.AlarmClock",
		"com.sec.android.app.clockpackage@com.sec.android.app.clockpackage.ClockPackage",
		"com.android.alarmclock@com.android.alarmclock.AlarmClock",
		"com.sonyericsson.organizer@com.sonyericsson.organizer.Organizer",
		"com.lenovomobile.deskclock@com.lenovomobile.clock.Clock",
		"com.android.deskclock@com.android.deskclock.DeskClockTabActivity"
	};
	private Camera camera = null;
	boolean dataToggled = false;
	NotificationManager notificationManager;
	/**
	 * The same ID is used by notify in onStartCommand and cancel in CancelReceiver, so both act on
	 * one notification.
	 */
	int notificationId = 0x11001;
	static long timestamp = 0;
	CancelReceiver cancelReceiver;
	@Override
	public void onCreate() {
		super.onCreate();
		// Below API 18 the service enters the foreground with a bare notification carrying
		// no-clear, ongoing and foreground flags; from API 18 on this step is skipped.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2) {
			Notification notification = new Notification();
			notification.flags |= Notification.FLAG_NO_CLEAR;
			notification.flags |= Notification.FLAG_ONGOING_EVENT;
			notification.flags |= Notification.FLAG_FOREGROUND_SERVICE;
			startForeground(1, notification);
		}
		notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
		// The helper is static, so it is built once and kept until onDestroy clears it.
		if (notificationHelper == null)
			notificationHelper = new NotificationHelper(this);
		// From API 17 the mobile_data setting lives in the global table, earlier in the secure
		// table; passing true also reports changes to descendant URIs.
		Uri dataUri = Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1
		? Uri.parse("content://settings/global/mobile_data")
		: Uri.parse("content://settings/secure/mobile_data");
		mobileDataObserver = new MobileDataObserver(this);
		getContentResolver().registerContentObserver(dataUri, true, mobileDataObserver);
		wifiManager = (WifiManager) getSystemService(Context.WIFI_SERVICE);
		// Kept static for isMobileDataEnabled and setMobileDataEnabled.
		connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		cancelReceiver = new CancelReceiver();
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("android.net.wifi.WIFI_STATE_CHANGED");
		intentFilter.addAction("com_weldator_action_cancel_notification");
		registerReceiver(cancelReceiver, intentFilter);
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {

        super.onStartCommand(intent, flags, startId);

        try {
			if (intent != null) {

				// An intent with no extras throws here and is absorbed by the catch below, so
				// nothing is posted.
				String command = intent.getExtras().getString("control");

				if (command != null && "startNotification".equals(command)) {
                    if (notificationManager == null)
                        notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
					Notification.Builder builder = new Notification.Builder(this);
					Intent searchIntent = new Intent();
					searchIntent.setAction("com.weldator.one.app.SearchActivity");
					PendingIntent contentIntent =
							PendingIntent.getActivity(this, 0, searchIntent,
							PendingIntent.FLAG_UPDATE_CURRENT);
					RemoteViews notificationView = new RemoteViews(this.getPackageName(),
							R.layout.tools_notify_search);
					builder.setContent(notificationView)
							.setSmallIcon(R.drawable.notify_icon4me)
							.setAutoCancel(false)
							.setContentIntent(contentIntent)
							.setWhen(System.currentTimeMillis());
					// The ongoing flag is added after building, so the notification cannot be
					// swiped away.
					Notification notification = builder.getNotification();
					notification.flags |= Notification.FLAG_ONGOING_EVENT;
					// On API 16 and later the notification gets maximum priority; on older
					// versions its timestamp is set to 0 instead.
					if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
						notification.priority = Notification.PRIORITY_MAX;
					else
						notification.when = 0;
					notificationManager.notify(notificationId, notification);
					// This persisted flag is what onDestroy checks before restarting the service.
					NotificationPrefs.setEnabled(this, true);
				}

			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		// START_STICKY lets the system recreate the service with a null intent, which the null
		// check above skips.
		return START_STICKY;
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		notificationHelper = null;
        unregisterReceiver(this.cancelReceiver);
		getContentResolver().unregisterContentObserver(mobileDataObserver);
		// While the preference is on, the service sends itself a new startNotification command, so
		// being destroyed without a cancel brings it back.
		if (NotificationPrefs.isEnabled(this)) {
			Intent intent = new Intent(this, BackgroundService.class);
			intent.setPackage(getPackageName());
			intent.putExtra("control", "startNotification");
			startService(intent);
		}
	}

	public static NotificationHelper getNotificationHelper() {
		return notificationHelper;
	}

	public static long getTimestamp() {
		return timestamp;
	}

	public static boolean isMobileDataEnabled() {
		return queryMobileDataEnabled(connectivityManager);
	}

	/**
	 * Calls getMobileDataEnabled by reflection on the manager's runtime class; if the method is
	 * missing or the call fails, the error is logged and false is returned.
	 */
	private static boolean queryMobileDataEnabled(ConnectivityManager connectivityManager) {
		Class <?>cmClass = connectivityManager.getClass();
		Boolean mobileDataEnabled = false;
		try {
			Method getMobileDataEnabledMethod = cmClass.getMethod("getMobileDataEnabled");
			mobileDataEnabled = (Boolean) getMobileDataEnabledMethod.invoke(connectivityManager);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return mobileDataEnabled;
	}

	public static void setMobileDataEnabled(boolean enabled) {
		try {
			// Reads the manager's private mService field, then invokes that object's declared
			// setMobileDataEnabled(boolean); each reflection failure is only logged, so the caller
			// gets no signal of it.
			Class <?>connectivityManagerClz = Class.forName(connectivityManager.getClass().getName());
			Field serviceField = connectivityManagerClz.getDeclaredField("mService");
			serviceField.setAccessible(true);
			Object serviceObject = serviceField.get(connectivityManager);
			Class <?>serviceClz = Class.forName(serviceObject.getClass().getName());
			Method setMobileDataEnabledMethod = serviceClz.getDeclaredMethod("setMobileDataEnabled", new Class[]{boolean.class});
			setMobileDataEnabledMethod.setAccessible(true);
			setMobileDataEnabledMethod.invoke(serviceObject, enabled);
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		} catch (NoSuchFieldException e) {
			e.printStackTrace();
		} catch (SecurityException e) {
			e.printStackTrace();
		} catch (NoSuchMethodException e) {
			e.printStackTrace();
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (InvocationTargetException e) {
			e.printStackTrace();
		}
	}
	private final class CancelReceiver extends BroadcastReceiver {
		@Override
		public final void onReceive(Context context, Intent intent) {
			// The receiver is also registered for WiFi state changes but acts only on the cancel
			// action with notification_command 0; a missing extra defaults to -1 and is ignored.
			if (intent.getAction().equals("com_weldator_action_cancel_notification") &&
					intent.getIntExtra("notification_command", -1) == 0) {
				// The preference is cleared before stopSelf so that onDestroy does not restart the
				// service.
				NotificationPrefs.setEnabled(BackgroundService.this, false);
				notificationManager.cancel(notificationId);
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2)
					BackgroundService.this.stopForeground(true);
				BackgroundService.this.stopSelf();
			}
		}
	}
}
