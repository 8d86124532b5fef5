package com.an.analytics.util;

import android.content.SharedPreferences;

/**
 * Timestamp kept in SharedPreferences under key and compared against a fixed timeout.
 */
public class PrefTimeout {

    final SharedPreferences sp;
    final String key;
    final long timeoutMillis;

    /**
     * Provide an object that allows a timeout to be checked against saved timestamp values for
     * the provided parameters.
     * @param sp the SharedPreferences to use
     * @param key the key to use for the timestamp
     * @param timeoutMillis the length of time to use as a timeout
     * @param initIfAbsent whether or not to create a timestamp if one does not already exist
     */
    public PrefTimeout(
            SharedPreferences sp, String key, long timeoutMillis, boolean initIfAbsent) {
        if (sp == null || key == null) {
            throw new NullPointerException();
        }
        this.sp = sp;
        this.key = key;
        this.timeoutMillis = timeoutMillis;
        // Only writes the current time when the key is absent, so an existing timestamp survives.
        if (initIfAbsent && !sp.contains(key)) {
            SharedPreferences.Editor editor = sp.edit();
            editor.putLong(key, System.currentTimeMillis());
            // apply writes asynchronously, but reads on the same SharedPreferences see the new
            // value at once.
            editor.apply();
        }
    }

    public PrefTimeout(SharedPreferences sp, String key, long timeoutMillis) {
        this(sp, key, timeoutMillis, false);
    }

    public boolean isExpiredAt(long timestamp) {
        // Strictly greater, e.g. saved 1000, timeout 500: 1500 is not expired, 1501 is.
        return (timestamp - getTimestamp()) > timeoutMillis;
    }

    public boolean isExpired() {
        return isExpiredAt(System.currentTimeMillis());
    }

    public void touch() {
        setTimestamp(System.currentTimeMillis());
    }

    public void setTimestamp(long timestamp) {
        SharedPreferences.Editor editor = sp.edit();
        editor.putLong(key, timestamp);
        editor.apply();
    }

    public void remove() {
        SharedPreferences.Editor editor = sp.edit();
        editor.remove(key);
        editor.apply();
    }

    public long getTimeoutMillis() {
        return timeoutMillis;
    }

    public long getTimestamp() {
        // A missing key reads as 0, so any current time counts as expired unless the timeout is
        // huge.
        return sp.getLong(key, 0L);
    }

}
