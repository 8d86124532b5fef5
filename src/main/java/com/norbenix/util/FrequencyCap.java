/*
 * Persists a display throttle in SharedPreferences, with the last shown time under one key and a
 * per-day show count under another. canShow and canShowAt pass only when more than intervalMillis
 * has elapsed since the last show and the count for the current local calendar day is below
 * maxCount. markShown and markShownAt record a show by updating both values, with day boundaries
 * taken from DateUtils.isSameDay.
 */
package com.norbenix.util;

import android.content.SharedPreferences;

public class FrequencyCap {
    final SharedPreferences prefs;
    final String lastTimeKey;
    final long intervalMillis;
    final String countKey;
    final int maxCount;

    public FrequencyCap(SharedPreferences prefs, String lastTimeKey, long intervalMillis,
                        String countKey, int maxCount) {
        this(prefs, lastTimeKey, intervalMillis, countKey, maxCount, false);
    }

    /**
     * When initLastTime is true and no time is stored, it stores now, so the first show still
     * waits a full interval; otherwise a missing time reads as 0 and the interval counts as
     * elapsed.
     */
    public FrequencyCap(SharedPreferences prefs, String lastTimeKey, long intervalMillis,
                        String countKey, int maxCount, boolean initLastTime) {
        if (prefs == null || lastTimeKey == null) {
            throw new NullPointerException();
        }
        this.prefs = prefs;
        this.lastTimeKey = lastTimeKey;
        this.intervalMillis = intervalMillis;
        this.countKey = countKey;
        this.maxCount = maxCount;

        if (initLastTime && !prefs.contains(lastTimeKey)) {
            final SharedPreferences.Editor edit = prefs.edit();
            edit.putLong(lastTimeKey, System.currentTimeMillis());
            edit.apply();
        }
    }

    public boolean isIntervalElapsed(long currentTimeMillis) {
        // Strictly greater: with interval 60000 and last time 1000, a call at 61000 returns false
        // and one at 61001 returns true.
        return currentTimeMillis - getLastTime() > intervalMillis;
    }

    public boolean isUnderLimit(long currentTimeMillis) {
        int count = 0;
        long lastTime = getLastTime();
        // A count stored on an earlier day is ignored, so the limit resets at local midnight; with
        // maxCount 3 a stored count of 3 blocks only while the last show falls on the same day.
        if (DateUtils.isSameDay(currentTimeMillis, lastTime)) {
            count = getCount();
        }
        return count < maxCount;
    }

    public boolean canShow() {
        long currentTimeMillis = System.currentTimeMillis();
        return isIntervalElapsed(currentTimeMillis) && isUnderLimit(currentTimeMillis);
    }

    public boolean canShowAt(long currentTimeMillis) {
        return isIntervalElapsed(currentTimeMillis) && isUnderLimit(currentTimeMillis);
    }

    public void markShown() {
        markShownAt(System.currentTimeMillis());
    }

    public void markShownAt(long currentTimeMillis) {
        // The previous time is read before being overwritten because it decides whether the count
        // grows or restarts at 1.
        long lastTime = getLastTime();
        int count = getCount();
        final SharedPreferences.Editor edits = prefs.edit();
        edits.putLong(lastTimeKey, currentTimeMillis);
        if (DateUtils.isSameDay(currentTimeMillis, lastTime)) {
            edits.putInt(countKey, count + 1);
        } else {
            edits.putInt(countKey, 1);
        }
        edits.apply();
    }

    public void clear() {
        SharedPreferences.Editor edit = prefs.edit();
        edit.remove(lastTimeKey);
        edit.remove(countKey);
        edit.apply();
    }

    public long getIntervalMillis() {
        return intervalMillis;
    }

    public int getMaxCount() {
        return maxCount;
    }

    /**
     * 获取最后展示的时间戳，毫秒
     */
    public long getLastTime() {
        return prefs.getLong(lastTimeKey, 0);
    }

    /**
     * 获取当前记录的展示次数
     */
    public int getCount() {
        return prefs.getInt(countKey, 0);
    }

    /**
     * 获取指定时间对应的天的展示次数
     */
    public int getCountAt(long time) {
        long lastTime = getLastTime();
        if (DateUtils.isSameDay(time, lastTime)) {
            return getCount();
        } else {
            return 0;
        }
    }
}
