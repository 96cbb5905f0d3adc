/*
 * Carries a free-run task response as fourteen independent string fields, each set and returned
 * unchanged by its paired accessor. Nothing ties related fields together: start and end dates and
 * times, and the min and max speed and time pairs, are stored separately with no ordering checks.
 * It shares its fields with RunTaskReturn, but it holds a taskId and has no list.
 */
package com.briveto.ft_home.model.run.free;

import com.briveto.lib_net.model.CommonBaseModel;

/** 自由跑  接口 返回实体类
 */

public final class FreeTaskReturn extends CommonBaseModel {

    private String endDate;
    private String endTime;
    /**
     * This flag is held as text rather than a boolean, so callers must test it by comparing string
     * values.
     */
    private String faceFlag;
    private String fitDegree;
    private String ifHasRun;
    /**
     * No check keeps maxSpeed at or above minSpeed. Because both are strings, a plain compareTo
     * would rank "10" below "9", so compare parsed numbers instead.
     */
    private String maxSpeed;
    private String maxTime;
    private String mileage;
    private String minSpeed;
    private String minTime;
    private String offsetRange;
    private String startDate;
    private String startTime;
    /**
     * The taskId is kept exactly as given, because no method in this class derives or checks it.
     */
    private String taskId;

    public final String getEndDate() {
        return this.endDate;
    }

    public final String getEndTime() {
        return this.endTime;
    }

    public final String getFaceFlag() {
        return this.faceFlag;
    }

    public final String getFitDegree() {
        return this.fitDegree;
    }

    public final String getIfHasRun() {
        return this.ifHasRun;
    }

    public final String getMaxSpeed() {
        return this.maxSpeed;
    }

    public final String getMaxTime() {
        return this.maxTime;
    }

    public final String getMileage() {
        return this.mileage;
    }

    public final String getMinSpeed() {
        return this.minSpeed;
    }

    public final String getMinTime() {
        return this.minTime;
    }

    public final String getOffsetRange() {
        return this.offsetRange;
    }

    public final String getStartDate() {
        return this.startDate;
    }

    public final String getStartTime() {
        return this.startTime;
    }

    public final String getTaskId() {
        return this.taskId;
    }

    public final void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public final void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public final void setFaceFlag(String faceFlag) {
        this.faceFlag = faceFlag;
    }

    public final void setFitDegree(String fitDegree) {
        this.fitDegree = fitDegree;
    }

    public final void setIfHasRun(String ifHasRun) {
        this.ifHasRun = ifHasRun;
    }

    public final void setMaxSpeed(String maxSpeed) {
        this.maxSpeed = maxSpeed;
    }

    public final void setMaxTime(String maxTime) {
        this.maxTime = maxTime;
    }

    public final void setMileage(String mileage) {
        this.mileage = mileage;
    }

    public final void setMinSpeed(String minSpeed) {
        this.minSpeed = minSpeed;
    }

    public final void setMinTime(String minTime) {
        this.minTime = minTime;
    }

    public final void setOffsetRange(String offsetRange) {
        this.offsetRange = offsetRange;
    }

    public final void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public final void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public final void setTaskId(String taskId) {
        this.taskId = taskId;
    }
}
