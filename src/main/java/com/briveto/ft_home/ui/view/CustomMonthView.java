/*
 * Draws each day cell of a month grid for the com.haibin.calendarview library. Today gets a light
 * grey filled circle, marked (scheme) days get a small dot near the cell bottom, and the day
 * number is drawn centred on the library's text baseline. The constructor builds the extra paints
 * and sizes. onPreviewHook then copies the library's text size and derives the circle radius from
 * the cell size. onDrawText recolours the library's shared text paints for every cell before
 * drawing, so each cell's colour depends only on its own date.
 */
package com.briveto.ft_home.ui.view;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.MonthView;

import androidx.core.content.ContextCompat;

import com.briveto.ft_home.R;

public class CustomMonthView extends MonthView {

    public Paint titlePaint = new Paint();
    public Paint schemeTextPaint = new Paint();
    public Paint schemeDotPaint = new Paint();
    public Paint currentDayPaint = new Paint();
    public Paint selectedTextPaint=new Paint();
    public int circleRadius;
    public float topPadding;
    public int dotSpacing;
    public float dotRadius;

    public CustomMonthView(Context context) {
        super(context);
        titlePaint.setTextSize(dpToPx(context, 8));
        titlePaint.setColor(0xffffffff);
        titlePaint.setAntiAlias(true);
        titlePaint.setFakeBoldText(true);

        schemeTextPaint.setColor(0xff489dff);
        schemeTextPaint.setAntiAlias(true);
        schemeTextPaint.setTextAlign(Paint.Align.CENTER);

        selectedTextPaint.setAntiAlias(true);
        selectedTextPaint.setStyle(Paint.Style.FILL);
        selectedTextPaint.setTextAlign(Paint.Align.CENTER);
        selectedTextPaint.setFakeBoldText(true);
        selectedTextPaint.setColor(0xffFFFFFF);

        currentDayPaint.setAntiAlias(true);
        currentDayPaint.setStyle(Paint.Style.FILL);
        currentDayPaint.setColor(0xffeaeaea);

        schemeDotPaint.setAntiAlias(true);
        schemeDotPaint.setStyle(Paint.Style.FILL);
        schemeDotPaint.setTextAlign(Paint.Align.CENTER);
        schemeDotPaint.setColor(ContextCompat.getColor(getContext(),R.color.common_blue));
        topPadding = dpToPx(getContext(), 7);
        dotSpacing = dpToPx(getContext(), 3);
        dotRadius = dpToPx(context, 2);
        Paint.FontMetrics fontMetrics = selectedTextPaint.getFontMetrics();
        float descent = fontMetrics.descent;
        float bottom = fontMetrics.bottom;
        float top = fontMetrics.top;
        dpToPx(getContext(), 1);
        // The software layer is needed because BlurMaskFilter is not drawn on a
        // hardware-accelerated canvas. The second setLayerType call below replaces this one's
        // paint but keeps the software type.
        setLayerType(LAYER_TYPE_SOFTWARE,mSelectedPaint);
        mSelectedPaint.setMaskFilter(new BlurMaskFilter(28,BlurMaskFilter.Blur.SOLID));
        setLayerType(LAYER_TYPE_SOFTWARE,selectedTextPaint);
        selectedTextPaint.setMaskFilter(new BlurMaskFilter(28,BlurMaskFilter.Blur.SOLID));
    }

    @Override
    public void onPreviewHook() {
        // Scheme text follows the library's lunar text size, which is only known once the library
        // has set up its paints.
        schemeTextPaint.setTextSize(mCurMonthLunarTextPaint.getTextSize());
        // Integer division runs before the multiply. For a smaller side of 110 px that gives
        // 110/11 = 10, times 5 = 50; for 100 px it gives 9 × 5 = 45, so the circle spans about 91%
        // of the smaller side.
        circleRadius = Math.min(mItemWidth, mItemHeight) / 11 * 5;
    }

    /**
     * Rounds to the nearest pixel by adding 0.5 before truncating. For example, 8 dp at density
     * 2.75 gives 22.0 + 0.5 = 22.5, which becomes 22.
     */
    public static int dpToPx(Context context, float dipValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dipValue * scale + 0.5f);
    }
    /***
     *
     * @param canvas 画布
     * @param calendar 日历
     * @param x 项目X坐标
     * @param y 项目Y坐标
     */
    @Override
    public void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y) {
        // A selected cell gets a white dot and every other cell the app blue, so the colour is
        // reset on each call.
        schemeDotPaint.setColor(isSelected(calendar) ? 0xffffffff : ContextCompat.getColor(getContext(),R.color.common_blue));
        // The dot is centred horizontally and raised three dot spacings above the cell bottom. At
        // density 3, dotSpacing is 9, so its centre sits at y + mItemHeight − 27.
        canvas.drawCircle(x + mItemWidth / 2, y + mItemHeight - dotSpacing * 3, dotRadius, schemeDotPaint);
    }

    /**
     * 项目被选中后的背景标识，这里不绘制背景。
     *
     * @param canvas canvas
     * @param calendar 日历calendar
     * @param x 日历Card x起点坐标
     * @param y 日历Card y起点坐标
     * @param hasScheme 是否是标记的日期
     */
    @Override
    public boolean onDrawSelected(Canvas canvas, Calendar
            calendar, int x, int y, boolean hasScheme) {
        int cx = mItemWidth / 2;
        int cy = mItemHeight / 2;
        // Nothing is drawn for the selected state; the method only returns true to the library.
        return true;

    }


    @Override
    public void onDrawText(Canvas canvas, Calendar
            calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        int cx = x + mItemWidth / 2;
        int cy = y + mItemHeight / 2;
        int top = mItemHeight / 6;
        // Today's circle is drawn first so the day number lands on top of it.
        if(calendar.isCurrentDay()){
           canvas.drawCircle(cx, cy, circleRadius, currentDayPaint);
        }
        if(hasScheme){
            // This uses whatever colour onDrawScheme last left on schemeDotPaint.
            canvas.drawCircle(x + mItemWidth / 2, y + mItemHeight - dotSpacing * 3, dotRadius, schemeDotPaint);
        }



        //根据是否周末、是否是本月 设置日历的颜色
        if(calendar.isWeekend() && calendar.isCurrentMonth()){
            // These paints belong to the library and are shared by all cells, so both branches
            // must set every one of them before any text is drawn.
            mCurMonthTextPaint.setColor(0xff489dff);
            mCurMonthLunarTextPaint.setColor(0xff489dff);
            mSchemeTextPaint.setColor(0xff489dff);
            mSchemeLunarTextPaint.setColor(0xff489dff);
            mOtherMonthLunarTextPaint.setColor(0xff489dff);
            mOtherMonthTextPaint.setColor(0xff489dff);
        }else{
            mCurMonthTextPaint.setColor(0xff333333);
            mCurMonthLunarTextPaint.setColor(0xffcfcfcf);
            mSchemeTextPaint.setColor(0xff333333);
            mSchemeLunarTextPaint.setColor(0xffcfcfcf);
            mOtherMonthLunarTextPaint.setColor(0xffe1e1e1);
            mOtherMonthTextPaint.setColor(0xffe1e1e1);
        }


        if (hasScheme) {
            // A marked day uses the scheme paint only inside the shown month, and the other-month
            // paint otherwise.
            canvas.drawText(String.valueOf(calendar.getDay()), cx, y + mTextBaseLine, calendar.isCurrentMonth() ? mSchemeTextPaint : mOtherMonthTextPaint);
        } else {
            // Today's colour is reset on each call. In the chain below, today wins over the
            // current-month check.
            mCurDayTextPaint.setColor(0xff0080ff);
            canvas.drawText(String.valueOf(calendar.getDay()), cx, y + mTextBaseLine, calendar.isCurrentDay() ? mCurDayTextPaint : calendar.isCurrentMonth() ? mCurMonthTextPaint : mOtherMonthTextPaint);
        }


    }



}
