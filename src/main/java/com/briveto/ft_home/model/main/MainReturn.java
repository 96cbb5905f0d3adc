/*
 * Holds home-screen data: today's distance and calorie totals as Strings, a morning sign-in
 * record, two run records, an image address, a slogan, a list of run reports and a list of
 * modules. Each field has a plain getter and setter and stays null until it is set. No field
 * depends on another, so the setters can be called in any order.
 */
package com.briveto.ft_home.model.main;

import com.briveto.lib_net.model.CommonBaseModel;

import java.util.List;

/**
 * 备注：主界面的返回数据
 */
public final class MainReturn extends CommonBaseModel {

    /* 今天运动的总里程 */
    private String todayTotalKm;
    /* 今天运动的总卡路里 */
    private String todayCalorie;
    /* 晨跑签到信息 */
    private MorningInfo mornsignInfoVo;
    /* 阳光跑信息 */
    private RunInfo sunRunInfoVo;
    /* 自由跑信息 */
    private RunInfo freeRunInfoVo;
    /* 图片地址 */
    private String imageUrl;
    /* 口号 */
    private String slogan;
    /* 跑报 */
    private List<RunInfo> reportList;
    /* 模块列表 */
    private List<ModuleInfo> moduleList;

    /**
     * The free run, the sun run and each report entry all use the RunInfo type, so the same
     * display code can read any of them.
     */
    public final RunInfo getFreeRunInfoVo() {
        return freeRunInfoVo;
    }

    public final String getImageUrl() {
        return imageUrl;
    }

    /**
     * Returns the list reference itself rather than a copy; it is null if setModuleList was never
     * called.
     */
    public final List<ModuleInfo> getModuleList() {
        return moduleList;
    }

    public final MorningInfo getMornsignInfoVo() {
        return mornsignInfoVo;
    }

    /**
     * Returns the stored reference directly, so changes made through it change this object's
     * report list.
     */
    public final List<RunInfo> getReportList() {
        return reportList;
    }

    public final String getSlogan() {
        return slogan;
    }

    public final RunInfo getSunRunInfoVo() {
        return sunRunInfoVo;
    }

    /**
     * todayCalorie and todayTotalKm are kept as text, and nothing here parses them. Numeric use
     * must convert them and handle null or non-numeric values.
     */
    public final String getTodayCalorie() {
        return todayCalorie;
    }

    public final String getTodayTotalKm() {
        return todayTotalKm;
    }

    public final void setFreeRunInfoVo(final RunInfo freeRunInfoVo) {
        this.freeRunInfoVo = freeRunInfoVo;
    }

    public final void setImageUrl(final String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public final void setModuleList(final List<ModuleInfo> moduleList) {
        this.moduleList = moduleList;
    }

    public final void setMornsignInfoVo(final MorningInfo mornsignInfoVo) {
        this.mornsignInfoVo = mornsignInfoVo;
    }

    public final void setReportList(final List<RunInfo> reportList) {
        this.reportList = reportList;
    }

    public final void setSlogan(final String slogan) {
        this.slogan = slogan;
    }

    public final void setSunRunInfoVo(final RunInfo sunRunInfoVo) {
        this.sunRunInfoVo = sunRunInfoVo;
    }

    public final void setTodayCalorie(final String todayCalorie) {
        this.todayCalorie = todayCalorie;
    }

    public final void setTodayTotalKm(final String todayTotalKm) {
        this.todayTotalKm = todayTotalKm;
    }
}
