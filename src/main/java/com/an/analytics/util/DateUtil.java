/*
 * Supplies millisecond constants, UTC date strings at day, hour and minute precision, a timestamp
 * string with a zone offset, and the epoch millis at which a local calendar day begins. Each
 * formatter is a shared static SimpleDateFormat, which is not thread-safe, so every format call
 * locks on that formatter's own instance. The three UTC formatters get their zone in static
 * initializers before any method can run.
 */
package com.an.analytics.util;

import androidx.annotation.NonNull;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class DateUtil {
    public static final long SECOND_MILLIS = 1000L;
    public static final long MINUTE_MILLIS = 60 * SECOND_MILLIS;
    public static final long HOUR_MILLIS = 60 * MINUTE_MILLIS;
    /**
     * Built up in steps: a day is 24 * 60 * 60 * 1000 = 86,400,000 ms and a week is 604,800,000
     * ms. Because SECOND_MILLIS is a long, every product stays in long arithmetic.
     */
    public static final long DAY_MILLIS = 24 * HOUR_MILLIS;
    public static final long WEEK_MILLIS = 7 * DAY_MILLIS;

    /**
     * 使用UTC时间
     */
    static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd", Locale.US);

    static {
        DATE_FORMAT.setTimeZone(TimeZone.getTimeZone("UTC"));
    }

    static final SimpleDateFormat HOUR_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH", Locale.US);

    static {
        HOUR_FORMAT.setTimeZone(TimeZone.getTimeZone("UTC"));
    }

    static final SimpleDateFormat MINUTE_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US);

    static {
        MINUTE_FORMAT.setTimeZone(TimeZone.getTimeZone("UTC"));
    }

    //同时打印时区
    static final SimpleDateFormat DATE_TIME_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss Z", Locale.US);

    @NonNull
    public static String currentDate() {
        synchronized (DATE_FORMAT) {
            return DATE_FORMAT.format(new Date());
        }
    }

    @NonNull
    public static String currentHour() {
        synchronized (HOUR_FORMAT) {
            return HOUR_FORMAT.format(new Date());
        }
    }

    @NonNull
    public static String currentMinute() {
        synchronized (MINUTE_FORMAT) {
            return MINUTE_FORMAT.format(new Date());
        }
    }

    /**
     * DATE_TIME_FORMAT never gets a zone set, so it formats in the default zone in force when it
     * was created. The Z suffix prints that zone's offset, e.g. +0000 under UTC.
     */
    @NonNull
    public static String currentDateTime() {
        Date date = new Date(System.currentTimeMillis());
        synchronized (DATE_TIME_FORMAT) {
            return DATE_TIME_FORMAT.format(date);
        }
    }

    /**
     * 按天为单位（本地时区）
     *
     * @param time
     * @return
     */
    public static long startOfDay(long time) {
        // Uses the local time zone, unlike the UTC formatters. Milliseconds are cleared as well.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);

        // Returns local midnight of the day that contains time, as epoch millis; startOfToday
        // applies this to the current clock.
        return calendar.getTimeInMillis();
    }

    public static long startOfToday() {
        return startOfDay(System.currentTimeMillis());
    }
}
