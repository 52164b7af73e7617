/*
 * Parses strings into Date or Calendar and formats Date, Calendar or epoch milliseconds as
 * strings. A null or empty pattern falls back to DEFAULT_PATTERN. Null input gives null output
 * instead of an exception. The Calendar overloads delegate to the Date ones. Each call creates its
 * own SimpleDateFormat, so no formatter instance is shared between calls.
 */
package com.bellavan.b2b.qifuyun_android.app.im.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateUtil
   
{

    private static final String DEFAULT_PATTERN = "yyyy-MM-dd HH:mm:ss";
   

    public static Date parseDate(final String dateStr) {

        return parseDate(dateStr, null);
    }

    public static Date parseDate(final String dateStr, final String pattern) {
        // Null or empty input returns null before any parsing is tried.
        if (null == dateStr || 0 == dateStr.length()) {
            return null;
        }

        String tempPattern =
                (pattern == null || pattern.length() == 0) ? DEFAULT_PATTERN
                        : pattern;
        Date date = null;
        // A parse failure is printed and yields null, so callers must handle a null result.
        try {
            SimpleDateFormat df = new SimpleDateFormat(tempPattern);
            date = df.parse(dateStr);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return date;
    }

    public static Calendar parseCalendar(final String dateStr) {
        return parseCalendar(dateStr, null);
    }

    /**
     * Returns null whenever parseDate does, otherwise a Calendar set to the parsed instant.
     */
    public static Calendar parseCalendar(final String dateStr, final String pattern) {
        Date date = parseDate(dateStr, pattern);
        if (null == date) {
            return null;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar;
    }

    public static String format(final Calendar calendar) {
        return format(calendar, null);
    }

    public static String format(final Calendar calendar, final String pattern) {
        return null == calendar ? null : format(calendar.getTime(), pattern);
    }

    public static String format(final Date date) {
        return format(date, null);
    }

    /**
     * Formats in the device's default time zone and locale.
     */
    public static String format(final Date date, final String pattern) {
        if (null == date) {
            return null;
        }

        String tempPattern =
                (pattern == null || pattern.length() == 0) ? DEFAULT_PATTERN
                        : pattern;
        String dateStr = null;

        SimpleDateFormat df = new SimpleDateFormat(tempPattern);
        dateStr = df.format(date);

        return dateStr;
    }

    public static String currentDateTime() {
        Calendar c = Calendar.getInstance();

        c.setTime(new Date());

        // Calendar months start at 0, hence the +1. Fields are not zero-padded, and a "-" joins
        // the day and the hour.
        return c.get(Calendar.YEAR) + "-" + (c.get(Calendar.MONTH) + 1) + "-" + c.get(Calendar.DAY_OF_MONTH) + "-" + c.get(Calendar.HOUR_OF_DAY) + ":" + c.get(Calendar.MINUTE) + ":" + c.get(Calendar.SECOND);
    }

    public static String formatNow(final String pattern) {
        return format(Calendar.getInstance(), pattern);
    }
    
    /**
     * Uses hyphens only, with no colons, so the result can be used inside file names.
     */
    public static String formatFileTimestamp(final long time) {
        SimpleDateFormat expireTimeSDF = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss");
        return expireTimeSDF.format(time);
    }
    
    public static String formatDay(final long time) {
        SimpleDateFormat expireTimeSDF = new SimpleDateFormat("yyyy-MM-dd");
        return expireTimeSDF.format(time);
    }

    /**
     * Like formatFileTimestamp, but with a three-digit millisecond suffix so that stamps taken
     * within the same second still differ.
     */
    public static String formatFileTimestampMillis(final long time) {
        SimpleDateFormat expireTimeSDF = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss-SSS");
        return expireTimeSDF.format(time);
    }
}
