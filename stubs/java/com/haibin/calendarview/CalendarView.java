// Stand-in for the haibin CalendarView: shows one month through the MonthView class named by the layout
// attribute app:month_view (or setMonthView), marks the days given to setSchemeDate and selects the day
// scrolled to (today at first). No paging, week view or click handling.
package com.haibin.calendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.util.Map;

/**
 * Fills the month view's item list with whole weeks, starting on the Sunday on or before the 1st:
 * for a 31-day month beginning on a Wednesday, lead is 3 and cells is (3 + 31 + 6) / 7 * 7 = 35.
 * Every setter calls refresh, which does nothing until a month view is set, and hands the view the
 * same scheme map and selected day.
 */
public class CalendarView extends FrameLayout {
    private final java.util.Calendar today = java.util.Calendar.getInstance();
    private MonthView monthView;
    private Map<String, Calendar> schemes;
    private int year = getCurYear(), month = getCurMonth();
    private Calendar selected = day(getCurYear(), getCurMonth(), getCurDay());

    public CalendarView(Context context) { this(context, null); }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        String cls = attrs == null ? null : attrs.getAttributeValue("http://schemas.android.com/apk/res-auto", "month_view");
        if (cls != null) {
            try {
                setMonthView(Class.forName(cls));
            } catch (ClassNotFoundException e) {
                throw new IllegalArgumentException("month_view " + cls, e);
            }
        }
    }

    public void setMonthView(Class<?> cls) {
        try {
            monthView = (MonthView) cls.getConstructor(Context.class).newInstance(getContext());
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("month view " + cls, e);
        }
        removeAllViews();
        addView(monthView);
        refresh();
    }

    public int getCurYear() { return today.get(java.util.Calendar.YEAR); }

    public int getCurMonth() { return today.get(java.util.Calendar.MONTH) + 1; }

    public int getCurDay() { return today.get(java.util.Calendar.DAY_OF_MONTH); }

    public Calendar getSelectedCalendar() { return selected; }

    public void scrollToCalendar(int year, int month, int day) {
        this.year = year;
        this.month = month;
        selected = day(year, month, day);
        refresh();
    }

    public void setSchemeDate(Map<String, Calendar> schemes) {
        this.schemes = schemes;
        refresh();
    }

    private Calendar day(int y, int m, int d) {
        Calendar c = new Calendar();
        c.setYear(y);
        c.setMonth(m);
        c.setDay(d);
        return c;
    }

    private void refresh() {
        if (monthView == null) return;
        java.util.Calendar g = java.util.Calendar.getInstance();
        g.clear();
        g.set(year, month - 1, 1);
        int days = g.getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
        int lead = g.get(java.util.Calendar.DAY_OF_WEEK) - 1, cells = (lead + days + 6) / 7 * 7;
        g.add(java.util.Calendar.DAY_OF_MONTH, -lead);
        monthView.items.clear();
        for (int i = 0; i < cells; i++, g.add(java.util.Calendar.DAY_OF_MONTH, 1)) {
            Calendar c = day(g.get(java.util.Calendar.YEAR), g.get(java.util.Calendar.MONTH) + 1, g.get(java.util.Calendar.DAY_OF_MONTH));
            c.currentMonth = c.getMonth() == month;
            c.currentDay = c.getYear() == getCurYear() && c.getMonth() == getCurMonth() && c.getDay() == getCurDay();
            int w = g.get(java.util.Calendar.DAY_OF_WEEK);
            c.weekend = w == java.util.Calendar.SATURDAY || w == java.util.Calendar.SUNDAY;
            monthView.items.add(c);
        }
        monthView.schemes = schemes;
        monthView.selected = selected;
        monthView.requestLayout();
        monthView.invalidate();
    }
}
