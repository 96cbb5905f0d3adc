// Stand-in for the haibin CalendarView's MonthView: lays out one month (weeks from Sunday, days of the
// neighbouring months included) and draws each day through the hooks a subclass implements. items (the days
// shown) and schemes (the marks) are public for tests.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Draws the items seven to a row from the top left, and measures one item height (56 dp) per week.
 * A day's mark is looked up by its yyyyMMdd key. A selected marked day gets onDrawScheme only if
 * onDrawSelected returns true, and onDrawText runs for every day.
 */
public abstract class MonthView extends View {
    protected Paint mCurMonthTextPaint = paint(0xff111111, 15), mOtherMonthTextPaint = paint(0xffe1e1e1, 15),
            mCurMonthLunarTextPaint = paint(0xffe1e1e1, 10), mOtherMonthLunarTextPaint = paint(0xffe1e1e1, 10),
            mSchemeLunarTextPaint = paint(0xffe1e1e1, 10), mSelectedPaint = paint(0x80cfcfcf, 15),
            mSchemeTextPaint = paint(0xff333333, 15), mCurDayTextPaint = paint(0xffff0000, 15);
    protected int mItemHeight, mItemWidth;
    protected float mTextBaseLine;
    public final List<Calendar> items = new ArrayList<>();
    public Map<String, Calendar> schemes;
    Calendar selected;

    public MonthView(Context context) {
        super(context);
        mItemHeight = (int) (56 * context.getResources().getDisplayMetrics().density);
    }

    private Paint paint(int color, int sp) {
        Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
        p.setColor(color);
        p.setTextAlign(Paint.Align.CENTER);
        p.setTextSize(sp * getContext().getResources().getDisplayMetrics().scaledDensity);
        return p;
    }

    protected boolean isSelected(Calendar calendar) {
        return selected != null && selected.toString().equals(calendar.toString());
    }

    protected abstract void onPreviewHook();

    protected abstract boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme);

    protected abstract void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y);

    protected abstract void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected);

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), mItemHeight * Math.max(1, items.size() / 7));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (items.isEmpty()) return;
        mItemWidth = getWidth() / 7;
        Paint.FontMetrics fm = mCurMonthTextPaint.getFontMetrics();
        mTextBaseLine = mItemHeight / 2f - (fm.ascent + fm.descent) / 2;
        onPreviewHook();
        for (int i = 0; i < items.size(); i++) {
            Calendar c = items.get(i);
            int x = i % 7 * mItemWidth, y = i / 7 * mItemHeight;
            Calendar mark = schemes == null ? null : schemes.get(c.toString());
            boolean hasScheme = mark != null, isSelected = isSelected(c);
            if (hasScheme) {
                if (!isSelected || onDrawSelected(canvas, c, x, y, true)) onDrawScheme(canvas, c, x, y);
            } else if (isSelected) {
                onDrawSelected(canvas, c, x, y, false);
            }
            onDrawText(canvas, c, x, y, hasScheme, isSelected);
        }
    }
}
