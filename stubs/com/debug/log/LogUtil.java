package com.debug.log;

import android.util.Log;

/** Stand-in for the debug logging helper the AR volume surface calls: writes to android.util.Log. */
public final class LogUtil {
    private LogUtil() {
    }

    public static void print(String tag, Object msg) {
        Log.d(tag, String.valueOf(msg));
    }
}
