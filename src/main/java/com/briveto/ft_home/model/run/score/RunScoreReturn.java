/*
 * Holds a run tally response: totals and averages as strings, plus a list of RunScore items, all
 * filled through setters and read back unchanged. No field is computed from another, so
 * completedTimes, incompleteTimes and requireNumber need not agree with each other or with the
 * size of data.
 */
package com.briveto.ft_home.model.run.score;

import com.briveto.lib_net.model.CommonBaseModel;

import java.util.List;

/**
 *  首页 跑步次数 接口 返回 实体类
 */
public final class RunScoreReturn extends CommonBaseModel {

    private String avgPace;
    private String avgSpeed;
    private String calorie;
    /**
     * This count is held as text, so parse it before adding it to incompleteTimes: concatenating
     * "3" and "2" gives "32", not 5.
     */
    private String completedTimes;
    /**
     * The list is returned and stored by reference with no copy, and it stays null if never set,
     * so check for null before iterating.
     */
    private List<RunScore> data;
    private String incompleteTimes;
    private String requireNumber;
    private String totalMileage;
    private String usedTime;

    public final String getAvgPace() {
        return this.avgPace;
    }

    public final String getAvgSpeed() {
        return this.avgSpeed;
    }

    public final String getCalorie() {
        return this.calorie;
    }

    public final String getCompletedTimes() {
        return this.completedTimes;
    }

    public final List<RunScore> getData() {
        return this.data;
    }

    public final String getIncompleteTimes() {
        return this.incompleteTimes;
    }

    public final String getRequireNumber() {
        return this.requireNumber;
    }

    public final String getTotalMileage() {
        return this.totalMileage;
    }

    public final String getUsedTime() {
        return this.usedTime;
    }

    public final void setAvgPace(String avgPace) {
        this.avgPace = avgPace;
    }

    public final void setAvgSpeed(String avgSpeed) {
        this.avgSpeed = avgSpeed;
    }

    public final void setCalorie(String calorie) {
        this.calorie = calorie;
    }

    public final void setCompletedTimes(String completedTimes) {
        this.completedTimes = completedTimes;
    }

    public final void setData(List<RunScore> data) {
        this.data = data;
    }

    public final void setIncompleteTimes(String incompleteTimes) {
        this.incompleteTimes = incompleteTimes;
    }

    public final void setRequireNumber(String requireNumber) {
        this.requireNumber = requireNumber;
    }

    public final void setTotalMileage(String totalMileage) {
        this.totalMileage = totalMileage;
    }

    public final void setUsedTime(String usedTime) {
        this.usedTime = usedTime;
    }
}
