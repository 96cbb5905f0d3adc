// Stand-in for the haibin CalendarView's Calendar: one day of the month view, with its mark (scheme).
package com.haibin.calendarview;

public class Calendar {
    private int year, month, day, schemeColor;
    private String scheme;
    boolean currentDay, currentMonth, weekend;

    public int getYear() { return year; }

    public void setYear(int year) { this.year = year; }

    public int getMonth() { return month; }

    public void setMonth(int month) { this.month = month; }

    public int getDay() { return day; }

    public void setDay(int day) { this.day = day; }

    public int getSchemeColor() { return schemeColor; }

    public void setSchemeColor(int schemeColor) { this.schemeColor = schemeColor; }

    public String getScheme() { return scheme; }

    public void setScheme(String scheme) { this.scheme = scheme; }

    public boolean isCurrentDay() { return currentDay; }

    public boolean isCurrentMonth() { return currentMonth; }

    public boolean isWeekend() { return weekend; }

    /** The key of the scheme map: yyyyMMdd. */
    @Override
    public String toString() { return String.format(java.util.Locale.ROOT, "%04d%02d%02d", year, month, day); }
}
