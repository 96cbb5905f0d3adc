/*
 * Holds the result of a run detail request as mutable text fields plus a list of RunPoint entries.
 * Each field is written by its setter and read back by its getter with no conversion or checks.
 * Every field starts null and stays null until its setter runs, so readers must handle absent
 * values.
 */
package com.briveto.ft_home.model.run.detail;

import com.briveto.ft_home.model.run.task.RunPoint;
import com.briveto.lib_net.model.CommonBaseModel;

import java.util.List;

public final class RunDetailReturn extends CommonBaseModel {

    private String avgPace;
    private String avgSpeed;
    private String calorie;
    private String date;
    /**
     * Mileage is kept as a string like the other measures, so code that needs arithmetic must
     * parse it and handle text that is not numeric.
     */
    private String mileage;
    /**
     * The getter returns this same list object and the setter stores the caller's list as is, so
     * changes made through either side show up in this instance; null is kept when no list was
     * set.
     */
    private List<RunPoint> pointList;
    private String runType;
    private String status;
    private String time;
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

    public final String getDate() {
        return this.date;
    }

    public final String getMileage() {
        return this.mileage;
    }

    public final List<RunPoint> getPointList() {
        return this.pointList;
    }

    public final String getRunType() {
        return this.runType;
    }

    public final String getStatus() {
        return this.status;
    }

    public final String getTime() {
        return this.time;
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

    public final void setDate(String date) {
        this.date = date;
    }

    public final void setMileage(String mileage) {
        this.mileage = mileage;
    }

    public final void setPointList(List<RunPoint> pointList) {
        this.pointList = pointList;
    }

    public final void setRunType(String runType) {
        this.runType = runType;
    }

    public final void setStatus(String status) {
        this.status = status;
    }

    public final void setTime(String time) {
        this.time = time;
    }

    public final void setUsedTime(String usedTime) {
        this.usedTime = usedTime;
    }
}
