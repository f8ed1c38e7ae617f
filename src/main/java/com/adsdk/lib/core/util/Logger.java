package com.adsdk.lib.core.util;

import android.util.Log;

/**
 * The SDK's debug log, written to Android's log.
 */
public final class Logger {
    private static final String TAG = "AdSdk";

    private Logger() {
    }

    public static void log(String message) {
        Log.d(TAG, message);
    }
}
