/*
 * Immutable record of one movement entry: run type, status, distance, time used, calories, day and
 * month, all stored as Strings. Values are set once through the seven-argument constructor and are
 * only read afterward, since every field is final and there are no setters.
 */
package com.briveto.ft_home.model.run;

/**
 * 备注：运动详情
 */
public final class MovementDetails {

    /* 跑步类型 */
    private final String runType;
    /* 运动状态 */
    private final String runStatus;
    /* 运动里程 */
    private final String mile;
    /* 运动时间 */
    private final String usedTime;
    /* 消耗热量 */
    private final String consume;
    /* 天 */
    private final String day;
    /* 月 */
    private final String month;

    /**
     * Arguments go in the order runType, runStatus, mile, usedTime, consume, day, month. All seven
     * are Strings, so swapping two still compiles and silently mislabels the data.
     */
    public MovementDetails(final String runType, final String runStatus, final String mile, final String usedTime, final String consume, final String day, final String month) {
        this.runType = runType;
        this.runStatus = runStatus;
        this.mile = mile;
        this.usedTime = usedTime;
        this.consume = consume;
        this.day = day;
        this.month = month;
    }

    public final String getConsume() {
        return consume;
    }

    public final String getDay() {
        return day;
    }

    public final String getMile() {
        return mile;
    }

    public final String getMonth() {
        return month;
    }

    public final String getRunStatus() {
        return runStatus;
    }

    public final String getRunType() {
        return runType;
    }

    public final String getUsedTime() {
        return usedTime;
    }
}
