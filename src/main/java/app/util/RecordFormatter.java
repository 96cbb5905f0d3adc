/*
 * Turns record dates and run types into row labels, accepting null or partial strings without
 * throwing.
 */
package app.util;

/** Texts of the record rows: run type, day and month of a "yyyy-MM-dd" date, date and time of "yyyy-MM-dd HH:mm:ss". */
public final class RecordFormatter {
    public static String formatRunType(String runType) {
        // Values "0" and "1" map to the two labels; anything else, null included, gives "".
        return "0".equals(runType) ? "任务跑" : "1".equals(runType) ? "自由跑" : "";
    }

    public static String formatMonth(String date) {
        String[] parts = datePart(date).split("-");
        // Takes the second dash part, or the only part when there is no dash. With the parts "x",
        // "03" and "05", this gives "3月".
        return number(parts.length > 1 ? parts[1] : parts[0]) + "月";
    }

    public static String formatDay(String date) {
        String[] parts = datePart(date).split("-");
        // Takes the last dash part, so "05" gives "5日". Null input gives a label with an empty
        // number.
        return number(parts[parts.length - 1]) + "日";
    }

    public static String formatDate(String dateTime) {
        return datePart(dateTime);
    }

    public static String formatSubmitTime(String dateTime) {
        if (dateTime == null || dateTime.indexOf(' ') < 0) return "";
        String time = dateTime.substring(dateTime.indexOf(' ') + 1).trim();
        // Keeps HH:mm and drops the seconds, so "08:15:30" becomes "08:15".
        return time.length() > 5 ? time.substring(0, 5) : time;
    }

    private static String datePart(String s) {
        if (s == null) return "";
        s = s.trim();
        return s.indexOf(' ') < 0 ? s : s.substring(0, s.indexOf(' '));
    }

    private static String number(String s) {
        // Strips a single leading zero only, and a lone "0" stays "0".
        return s.startsWith("0") && s.length() > 1 ? s.substring(1) : s;
    }
}
