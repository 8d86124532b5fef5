/*
 * Supplies millisecond constants, text forms of the current time or a given instant, and
 * calendar-day arithmetic on epoch-millisecond timestamps. The day, hour and minute strings are
 * rendered in UTC. The zoned and seconds strings, startOfDay and isSameDay follow the JVM's
 * default time zone. Each shared SimpleDateFormat is used only inside a block synchronized on that
 * same instance.
 */
package com.norbenix.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class DateUtils {

    public static final long MILLIS_PER_SECOND = 1000L; // 毫秒
    public static final long MILLIS_PER_MINUTE = MILLIS_PER_SECOND * 60; // 分钟
    public static final long MILLIS_PER_HOUR = MILLIS_PER_MINUTE * 60; // 小时
    public static final long MILLIS_PER_DAY = MILLIS_PER_HOUR * 24; // 天
    /**
     * Each constant multiplies the one before it as a long, so MILLIS_PER_WEEK is 1000 × 60 × 60 ×
     * 24 × 7 = 604,800,000.
     */
    public static final long MILLIS_PER_WEEK = MILLIS_PER_DAY * 7; // 周

    /**
     * These formats share one instance each and SimpleDateFormat keeps state, so each use holds
     * the instance's lock while formatting.
     */
    static final SimpleDateFormat dayFormat = new SimpleDateFormat("yyyy-MM-dd",
            Locale.US);

    static {
        // Static initializers run in textual order at class load, so the UTC zone is set before
        // any method can format with dayFormat; hourFormat and minuteFormat are configured the
        // same way below.
        dayFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
    }

    static final SimpleDateFormat hourFormat = new SimpleDateFormat("yyyy-MM-dd HH",
            Locale.US);

    static {
        hourFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
    }

    static final SimpleDateFormat minuteFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm",
            Locale.US);

    static {
        minuteFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
    }

    /**
     * No zone is set, so output uses the default zone and the trailing Z prints its offset, such
     * as +0800.
     */
    static final SimpleDateFormat zoneFormat = new SimpleDateFormat(
            "yyyy-MM-dd HH:mm:ss Z", Locale.US);

    private static final SimpleDateFormat secondFormat = new SimpleDateFormat(
            "yyyy-MM-dd HH:mm:ss", Locale.US);


    public static String todayString() {
        synchronized (dayFormat) {
            return dayFormat.format(new Date());
        }
    }

    public static String currentHourString() {
        synchronized (hourFormat) {
            return hourFormat.format(new Date());
        }
    }

    public static String currentMinuteString() {
        synchronized (minuteFormat) {
            return minuteFormat.format(new Date());
        }
    }

    public static String currentZonedString() {
        Date d = new Date(System.currentTimeMillis());
        synchronized (zoneFormat) {
            return zoneFormat.format(d);
        }
    }

    /**
     * Zeroes the time fields of a default-zone Calendar, so an instant at 15:42:07.123 local time
     * returns 00:00:00.000 of that local day, not of the UTC day that todayString prints.
     */
    public static long startOfDay(long timestamp) {
        Calendar cln = Calendar.getInstance();
        cln.setTimeInMillis(timestamp);
        cln.set(Calendar.HOUR_OF_DAY, 0);
        cln.set(Calendar.MINUTE, 0);
        cln.set(Calendar.SECOND, 0);
        cln.set(Calendar.MILLISECOND, 0);
        return cln.getTimeInMillis();
    }

    public static long startOfToday() {
        return startOfDay(System.currentTimeMillis());
    }

    public static String formatDateTime(long timestamp) {
        Date d = new Date(timestamp);
        synchronized (secondFormat) {
            return secondFormat.format(d);
        }
    }

    /**
     * Reads year, month and day-of-month through one reused default-zone Calendar; instants at
     * 23:59 and 00:01 local time on consecutive days give false although only two minutes apart.
     */
    public static boolean isSameDay(long timestamp1, long timestamp2) {
        int year1 = 0;
        int month1 = 0;
        int day1 = 0;
        int year2 = 0;
        int month2 = 0;
        int day2 = 0;

        Calendar cln = Calendar.getInstance();
        cln.setTimeInMillis(timestamp1);
        year1 = cln.get(Calendar.YEAR);
        month1 = cln.get(Calendar.MONTH);
        day1 = cln.get(Calendar.DATE);

        cln.setTimeInMillis(timestamp2);
        year2 = cln.get(Calendar.YEAR);
        month2 = cln.get(Calendar.MONTH);
        day2 = cln.get(Calendar.DATE);

        if (year1 == year2 && month1 == month2 && day1 == day2) {
            return true;
        }
        return false;
    }
}
