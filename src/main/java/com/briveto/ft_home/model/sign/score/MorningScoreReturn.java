/*
 * Holds a morning sign-in tally: completed, incomplete and required counts, a daily flag, and a
 * list of MorningScore entries. Each is set and read back without checks or conversion.
 */
package com.briveto.ft_home.model.sign.score;

import com.briveto.lib_net.model.CommonBaseModel;

import java.util.List;

/**
 * 获取晨跑签到完成情况  接口 返回 实体类
 */
public final class MorningScoreReturn extends CommonBaseModel {

    private String completedTimes;
    /**
     * The daily flag is a string, not a boolean, so it is tested by text comparison and is null
     * when never set.
     */
    private String ifDayHasComSign;
    private String incompleteTimes;
    private String requireNumber;
    /**
     * The list is returned by reference and is null until set. Its size is not tied to
     * completedTimes or incompleteTimes.
     */
    private List<MorningScore> scoreList;

    public final String getCompletedTimes() {
        return this.completedTimes;
    }

    public final String getIfDayHasComSign() {
        return this.ifDayHasComSign;
    }

    public final String getIncompleteTimes() {
        return this.incompleteTimes;
    }

    public final String getRequireNumber() {
        return this.requireNumber;
    }

    public final List<MorningScore> getScoreList() {
        return this.scoreList;
    }

    public final void setCompletedTimes(String completedTimes) {
        this.completedTimes = completedTimes;
    }

    public final void setIfDayHasComSign(String ifDayHasComSign) {
        this.ifDayHasComSign = ifDayHasComSign;
    }

    public final void setIncompleteTimes(String incompleteTimes) {
        this.incompleteTimes = incompleteTimes;
    }

    public final void setRequireNumber(String requireNumber) {
        this.requireNumber = requireNumber;
    }

    public final void setScoreList(List<MorningScore> scoreList) {
        this.scoreList = scoreList;
    }
}
