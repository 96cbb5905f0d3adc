/*
 * Immutable check-in point with a name, a required distance, and a minimum and maximum time, all
 * Strings fixed at construction.
 */
package com.briveto.ft_home.model.run;

/**
 * 备注：任务打卡点
 */
public final class TaskPoint {

    /* 打卡点名称 */
    private final String pointName;
    /* 应跑里程 */
    private final String mile;
    /* 最小时间 */
    private final String minTime;
    /* 最大时间 */
    private final String maxTime;

    /**
     * Takes name, mile, minTime and maxTime in that order and stores them as given. Because the
     * parameters share a type, a swapped argument still compiles.
     */
    public TaskPoint(final String pointName, final String mile, final String minTime, final String maxTime) {
        this.pointName = pointName;
        this.mile = mile;
        this.minTime = minTime;
        this.maxTime = maxTime;
    }

    public final String getMaxTime() {
        return maxTime;
    }

    public final String getMile() {
        return mile;
    }

    public final String getMinTime() {
        return minTime;
    }

    public final String getPointName() {
        return pointName;
    }
}
