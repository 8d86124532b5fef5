/*
 * Formats timestamps into fixed date patterns and computes countdown fields (hours, minutes,
 * seconds, milliseconds) as zero-padded strings. Every formatter is one shared static
 * SimpleDateFormat using the default locale and time zone. Each countdown method measures elapsed
 * time from a start point, either the synced base from AppConfig2.TimeSync or a caller's
 * startTime, and reports what is left of the duration toTime.
 */
package com.common.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import com.common.config.AppConfig2;

public class DateTimeUtils {
    static final SimpleDateFormat
            UNDERSCORE_DATE_FORMAT = new SimpleDateFormat("yyyy_MM_dd");

    static final SimpleDateFormat
            DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd");

    static final SimpleDateFormat
            US_DATE_FORMAT = new SimpleDateFormat("MM/dd/yyyy");

    static final SimpleDateFormat
            DATE_TIME_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    static final SimpleDateFormat
            DATE_MINUTE_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm");

    /**
     * 年, 月 and 日 are not pattern letters, so SimpleDateFormat copies them literally between the
     * fields; the 到期 suffix below works the same way.
     */
    static final SimpleDateFormat
            CHINESE_DATE_FORMAT = new SimpleDateFormat("yyyy年MM月dd日");

    static final SimpleDateFormat
            DUE_DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd到期");

    /**
     * Midnight of the current day in the default time zone, got by printing today as yyyy-MM-dd,
     * appending 00:00:00 and parsing that back with DATE_TIME_FORMAT; -1 if the parse fails.
     */
    public static long getTodayStartMillis() {
        String todayDate = formatDate(System.currentTimeMillis());
        String todayStartTime = todayDate + " " + "00:00:00";
        long dateTimeMillis = parseDateTime(todayStartTime);
        return dateTimeMillis;
    }
    /**
     * Uses underscores between the fields, unlike the dashes of formatDate.
     */
    public static String getTodayDate(){
        String todayDateStr = UNDERSCORE_DATE_FORMAT.format(new Date());
        return todayDateStr;
    }

    public static String formatDate(long timestamp) {
        return DATE_FORMAT.format(new Date(timestamp));
    }

    public static String formatUsDate(long timestamp) {
        return US_DATE_FORMAT.format(new Date(timestamp));
    }

    public static String getNowDateTime() {
        return DATE_TIME_FORMAT.format(new Date(System.currentTimeMillis()));
    }
    public static String getNowDateTimeMinute() {
        return DATE_MINUTE_FORMAT.format(new Date(System.currentTimeMillis()));
    }


    /**
     * Input must match yyyy-MM-dd HH:mm:ss; on ParseException the stack trace is printed and -1 is
     * returned, so callers must treat -1 as a failure rather than a time.
     */
    public static long parseDateTime(String dateTime) {
        try {
            Date date = DATE_TIME_FORMAT.parse(dateTime);
            return date.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
            return -1;
        }
    }

    public static String formatChineseDate(long timestamp) {
        return CHINESE_DATE_FORMAT.format(new Date(timestamp));
    }

    public static String formatDueDate(long timestamp) {
        return DUE_DATE_FORMAT.format(new Date(timestamp));
    }

    /**
     * Elapsed time since the synced base is compared with the duration toTime, and past it the
     * result is "00". Hours are not wrapped at 24 and are padded only below 10, so 125 hours
     * prints "125". Example: toTime 5,400,000 ms with 1,800,000 ms elapsed leaves 3,600,000 ms,
     * giving "01".
     */
    public static String getRemainingHours(long toTime) {
        long remainingMillis = System.currentTimeMillis() - AppConfig2.TimeSync.getSyncedBaseTime();
        // With elapsed exactly equal to toTime this check does not fire, and delta 0 still yields
        // "00".
        if (remainingMillis > toTime) {
            return "00";
        }
        long delta = toTime - remainingMillis;
        long hours = delta / 1000 / 60 / 60;
        String hoursStr = hours > 9 ? (""+hours) : ("0"+hours);
        return hoursStr;
    }
    /**
     * Same remainder as getRemainingHours but shows only the minutes within the current hour:
     * 5,400,000 ms left is 90 minutes, and 90 % 60 gives "30".
     */
    public static String getRemainingMinutes(long toTime) {
        long remainingMillis = System.currentTimeMillis() - AppConfig2.TimeSync.getSyncedBaseTime();
        if (remainingMillis > toTime) {
            return "00";
        }
        long delta = toTime - remainingMillis;
        long minutes = delta / 1000 / 60;
        long minuteStr = minutes % 60;
        String minuteString = minuteStr > 9 ? ("" + minuteStr) : ("0" + minuteStr);
        return minuteString;
    }

    /**
     * Same as the one-argument form, but elapsed time counts from the caller's startTime, which
     * must be on the System.currentTimeMillis clock.
     */
    public static String getRemainingHours(long toTime,long startTime) {
        long remainingMillis = System.currentTimeMillis() - startTime;
        if (remainingMillis > toTime) {
            return "00";
        }
        long delta = toTime - remainingMillis;
        long hours = delta / 1000 / 60 / 60;
        String hoursStr = hours > 9 ? (""+hours) : ("0"+hours);
        return hoursStr;
    }
    public static String getRemainingMinutes(long toTime,long startTime) {
        long remainingMillis = System.currentTimeMillis() - startTime;
        if (remainingMillis > toTime) {
            return "00";
        }
        long delta = toTime - remainingMillis;
        long minutes = delta / 1000 / 60;
        long minuteStr = minutes % 60;
        String minuteString = minuteStr > 9 ? ("" + minuteStr) : ("0" + minuteStr);
        return minuteString;
    }

    /**
     * Seconds within the current minute of the remaining time: 3,725,000 ms left is 3725 s, and
     * 3725 % 60 gives "05".
     */
    public static String getRemainingSeconds(long toTime) {
        long remainingMillis = System.currentTimeMillis() - AppConfig2.TimeSync.getSyncedBaseTime();
        if (remainingMillis > toTime) {
            return "00";
        }
        long delta = toTime - remainingMillis;
        long seconds = delta / 1000 % 60;
        String secondsString = seconds > 9 ? ("" + seconds) : ("0" + seconds);
        return secondsString;
    }

    public static String getRemainingSeconds(long toTime,long startTime) {
        long remainingMillis = System.currentTimeMillis() - startTime;
        if (remainingMillis > toTime) {
            return "00";
        }
        long delta = toTime - remainingMillis;
        long seconds = delta / 1000 % 60;
        String secondsString = seconds > 9 ? ("" + seconds) : ("0" + seconds);
        return secondsString;
    }

    /**
     * Milliseconds within the current second, padded to three digits: 3,725,045 ms left gives 45,
     * printed "045", and 7 prints "007". Past the end it returns "000" rather than "00".
     */
    public static String getRemainingMillis(long toTime) {
        long currentSystemTime = System.currentTimeMillis();
        long syncedBaseTime = AppConfig2.TimeSync.getSyncedBaseTime();
        long remainingMillis = currentSystemTime - syncedBaseTime;
        if (remainingMillis > toTime) {
            return "000";
        }
        long delta = toTime - remainingMillis;
        long millis = delta % 1000;
        String millisString = millis > 99 ? ("" + millis) : (millis > 9 ? ("0" + millis) : "00" + millis);
        return millisString;
    }

    /**
     * Same three-digit padding, with elapsed time counted from startTime.
     */
    public static String getRemainingMillis(long toTime,long startTime) {
        long remainingMillis = System.currentTimeMillis() - startTime;
        if (remainingMillis > toTime) {
            return "000";
        }
        long delta = toTime - remainingMillis;
        long millis = delta % 1000;
        String millisString = millis > 99 ? ("" + millis) : (millis > 9 ? ("0" + millis) : "00" + millis);
        return millisString;
    }

}
