package com.briveto.common.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import app.util.TimeFormat;

/** Date and time checks of the run and sign-in tasks; dates as "yyyy/MM/dd", times as "HH:mm" or "HH:mm:ss". */
public final class DateUtil {
    public static String getCurrentDate(String pattern) {
        return TimeFormat.formatCurrentTime(pattern);
    }

    /** Whether current lies between start and end, both days included. */
    public static boolean isDateInRange(String current, String start, String end) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy/MM/dd", Locale.getDefault());
        try {
            Date day = format.parse(current);
            return !day.before(format.parse(start)) && !day.after(format.parse(end));
        } catch (ParseException | NullPointerException e) {
            return false;
        }
    }

    /** Whether the time of day now lies between start and end, both minutes included; a missing bound leaves that side open. */
    public static boolean isTimeInRange(String start, String end) {
        String now = getCurrentDate("HH:mm:ss");
        return (start == null || now.compareTo(clock(start, ":00")) >= 0) && (end == null || now.compareTo(clock(end, ":59")) <= 0);
    }

    private static String clock(String time, String seconds) {
        String t = time.trim();
        if (t.indexOf(':') == 1) t = "0" + t;
        return t.length() == 5 ? t + seconds : t;
    }
}
