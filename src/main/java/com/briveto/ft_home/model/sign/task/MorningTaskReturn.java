/*
 * Holds one sign-task response as plain mutable fields. Dates, times, counts, the interval, the
 * offset range and the QR code are all kept as Strings, and the sign points are kept as a list of
 * MorningTask. Every accessor only reads or replaces a field, with no parsing, checking or
 * defaults. A null or malformed value therefore reaches callers unchanged. Members of
 * CommonBaseModel are inherited as they stand.
 */
package com.briveto.ft_home.model.sign.task;

import com.briveto.lib_net.model.CommonBaseModel;

import java.util.List;

public final class MorningTaskReturn extends CommonBaseModel {
    /**
     * Each field stays null until its setter runs. Count-like and interval-like values are not
     * converted here, so callers must parse them and handle null or non-numeric text.
     */
    private String startDate;
    private String endDate;
    private String signType;
    private String minTimeInterval;
    private String startTime;
    private String endTime;
    private String qrCode;
    private String offsetRange;
    private List<MorningTask> signPointList;
    private String dayNeedSignCount;
    private String dayCompSignCount;

    public final String getDayCompSignCount() {
        return dayCompSignCount;
    }

    public final String getDayNeedSignCount() {
        return dayNeedSignCount;
    }

    public final String getEndDate() {
        return endDate;
    }

    public final String getEndTime() {
        return endTime;
    }

    public final String getMinTimeInterval() {
        return minTimeInterval;
    }

    public final String getOffsetRange() {
        return offsetRange;
    }

    public final String getQrCode() {
        return qrCode;
    }

    /**
     * Returns the stored list itself, not a copy, so a change made through it is seen by every
     * holder of this object.
     */
    public final List<MorningTask> getSignPointList() {
        return signPointList;
    }

    public final String getSignType() {
        return signType;
    }

    public final String getStartDate() {
        return startDate;
    }

    public final String getStartTime() {
        return startTime;
    }

    public final void setDayCompSignCount(String dayCompSignCount) {
        this.dayCompSignCount = dayCompSignCount;
    }

    public final void setDayNeedSignCount(String dayNeedSignCount) {
        this.dayNeedSignCount = dayNeedSignCount;
    }

    public final void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public final void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public final void setMinTimeInterval(String minTimeInterval) {
        this.minTimeInterval = minTimeInterval;
    }

    public final void setOffsetRange(String offsetRange) {
        this.offsetRange = offsetRange;
    }

    public final void setQrCode(String qrCode) {
        this.qrCode = qrCode;
    }

    /**
     * Keeps the caller's list reference as it is; a null list is accepted and later returned by
     * getSignPointList.
     */
    public final void setSignPointList(List<MorningTask> signPointList) {
        this.signPointList = signPointList;
    }

    public final void setSignType(String signType) {
        this.signType = signType;
    }

    public final void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public final void setStartTime(String startTime) {
        this.startTime = startTime;
    }
}
