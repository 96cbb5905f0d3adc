/*
 * Carries a run task response: the task window as separate start and end date and time strings,
 * speed and time limits, and a list of RunTask entries. Every field is plain mutable state, with a
 * getter that returns it unchanged and a setter that overwrites it without validation. It shares
 * its string fields with FreeTaskReturn except taskId, and adds the list.
 */
package com.briveto.ft_home.model.run.task;

import com.briveto.lib_net.model.CommonBaseModel;

import java.util.List;

/** 跑步任务 接口 返回的实体类
 */

public final class RunTaskReturn extends CommonBaseModel {

    /**
     * Date and time are separate strings, so a full end moment must be built by joining endDate
     * with endTime. Nothing here checks that the end follows the start.
     */
    private String endDate;
    private String endTime;
    private String faceFlag;
    private String fitDegree;
    private String ifHasRun;
    private String maxSpeed;
    private String maxTime;
    private String mileage;
    private String minSpeed;
    private String minTime;
    /**
     * The offset range is stored as text with no range check, so any numeric use needs parsing
     * first.
     */
    private String offsetRange;
    /**
     * Despite its name, this list holds RunTask objects, not RunPoint. The getter hands back the
     * stored list itself, so edits made through it change this object.
     */
    private List<RunTask> runPointList;
    private String startDate;
    private String startTime;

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

    public final List<RunTask> getRunPointList() {
        return this.runPointList;
    }

    public final String getStartDate() {
        return this.startDate;
    }

    public final String getStartTime() {
        return this.startTime;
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

    public final void setRunPointList(List<RunTask> runPointList) {
        this.runPointList = runPointList;
    }

    public final void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public final void setStartTime(String startTime) {
        this.startTime = startTime;
    }
}
