/*
 * Keeps the current session in the analytics shared preferences. touchSession is the only method
 * that starts a session: it writes a random key, with the start and update times both set to now.
 * The getters read back what it stored, and setSessionUpdate moves only the update time. Expiry is
 * tracked by a PrefTimeout under its own key, which every touch refreshes.
 */
package com.an.analytics.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.an.analytics.event.ThriftFieldNames;

import java.util.UUID;

/**
 * The current session: its key, when it started and when its properties last changed. A session
 * ends after SESSION_TIMEOUT without activity; the next activity starts a new one.
 */
public final class DeviceUtils {
    /**
     * 30 minutes in milliseconds: 30 × 60 × 1000 = 1,800,000.
     */
    static final long SESSION_TIMEOUT = 30 * 60 * 1000L;
    private static final String SESSION_KEY = "session_key";
    private static final String SESSION_START = "session_start";
    private static final String SESSION_UPDATE = "session_update";
    private static final String SESSION_ACTIVE = "session_active";

    private DeviceUtils() {
    }

    public static String getSessionKey(Context context) {
        return prefs(context).getString(SESSION_KEY, null);
    }

    public static long getSessionStart(Context context) {
        // 0 means no session has been started yet.
        return prefs(context).getLong(SESSION_START, 0L);
    }

    public static long getSessionUpdate(Context context) {
        return prefs(context).getLong(SESSION_UPDATE, 0L);
    }

    /**
     * Marks activity now and returns the session key, starting a new session when there is none
     * or the last one timed out.
     */
    public static synchronized String touchSession(Context context) {
        SharedPreferences sp = prefs(context);
        PrefTimeout active = new PrefTimeout(sp, SESSION_ACTIVE, SESSION_TIMEOUT);
        long now = System.currentTimeMillis();
        String key = sp.getString(SESSION_KEY, null);
        if (key == null || active.isExpiredAt(now)) {
            key = UUID.randomUUID().toString();
            sp.edit().putString(SESSION_KEY, key).putLong(SESSION_START, now).putLong(SESSION_UPDATE, now).apply();
        }
        // The timestamp is refreshed on both paths, after any new key is written, so each touch
        // pushes the expiry forward from now.
        active.setTimestamp(now);
        return key;
    }

    public static void setSessionUpdate(Context context, long time) {
        prefs(context).edit().putLong(SESSION_UPDATE, time).apply();
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(ThriftFieldNames.PREFS_NAME, Context.MODE_PRIVATE);
    }
}
