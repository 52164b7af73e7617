package com.bellavan.b2b.qifuyun_android.widget.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 时间显示。The server and the chat store times as "yyyy-MM-dd HH:mm:ss" text, sometimes with a
 * trailing ".0", and some fields carry epoch milliseconds as digits; both forms are read.
 */
public class TimeUtils {

    private static final String SOURCE_PATTERN = "yyyy-MM-dd HH:mm:ss";

    private TimeUtils() {
    }

    /**
     * 格式化为 "yyyy-MM-dd HH:mm"，例如 "2017-06-01 12:30:45.0" 得到 "2017-06-01 12:30"。null gives "";
     * text that is no time is returned unchanged.
     */
    public static String formatTime(String time) {
        return format(time, "yyyy-MM-dd HH:mm");
    }

    /**
     * 格式化为 "yyyy-MM-dd"
     */
    public static String formatDate(String time) {
        return format(time, "yyyy-MM-dd");
    }

    private static String format(String time, String pattern) {
        if (time == null) {
            return "";
        }
        Date date = parse(time.trim());
        if (date == null) {
            return time;
        }
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    private static Date parse(String time) {
        if (time.isEmpty()) {
            return null;
        }
        if (time.matches("\\d{10,}")) {
            return new Date(Long.parseLong(time));
        }
        try {
            // parse(String) stops after the pattern, so a trailing ".0" is ignored.
            return new SimpleDateFormat(SOURCE_PATTERN, Locale.CHINA).parse(time);
        } catch (ParseException e) {
            return null;
        }
    }
}
