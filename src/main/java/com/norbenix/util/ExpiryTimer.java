/*
 * Persists a millisecond timestamp in SharedPreferences under one key and tells whether more than
 * interval has passed since it. Callers store times with saveCurrentTime or saveTime, test them
 * with isExpired, and can remove the key with clearTime.
 */
package com.norbenix.util;

import android.content.SharedPreferences;

public class ExpiryTimer {

    final long interval;
    final SharedPreferences preferences;
    final String key;

    /**
     * With initializeIfEmpty, writes the current time only if the key is absent, so an existing
     * timestamp survives when the timer is re-created.
     */
    public ExpiryTimer(SharedPreferences preferences, String key, long interval, boolean initializeIfEmpty) {
        if (preferences == null || key == null) throw new NullPointerException();
        this.preferences = preferences;
        this.key = key;
        this.interval = interval;
        if (initializeIfEmpty) {
            if (!preferences.contains(key)) {
                SharedPreferences.Editor editor = preferences.edit();
                editor.putLong(key, System.currentTimeMillis());
                editor.apply();
            }
        }
    }

    public ExpiryTimer(SharedPreferences preferences, String key, long interval) {
        this(preferences, key, interval, false);
    }

    public boolean isExpired(long currentTime) {
        // The comparison is strictly greater. With interval 60000 and a saved time of 1000, a
        // current time of 61000 gives a difference of 60000, which is not expired, while 61001 is.
        // With no saved value, time counts from 0.
        return currentTime - getSavedTime() > interval;
    }

    public boolean isExpired() {
        return isExpired(System.currentTimeMillis());
    }

    public void saveCurrentTime() {
        saveTime(System.currentTimeMillis());
    }

    public void saveTime(long time) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putLong(key, time);
        editor.apply();
    }

    public void clearTime() {
        SharedPreferences.Editor editor = preferences.edit();
        editor.remove(key);
        editor.apply();
    }

    public long getInterval() {
        return interval;
    }

    public long getSavedTime() {
        // Returns 0 when the key is missing or has been cleared.
        return preferences.getLong(key, 0);
    }

}
