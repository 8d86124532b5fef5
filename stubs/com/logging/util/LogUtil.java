package com.logging.util;

import android.util.Log;

/** Stand-in for the logging helper the AR session manager calls: writes to android.util.Log. */
public final class LogUtil {
    private static final String TAG = "LogUtil";

    private LogUtil() {
    }

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }
}
