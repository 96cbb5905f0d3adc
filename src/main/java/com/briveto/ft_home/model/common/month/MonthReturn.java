/*
 * Carries a list of month entries through a getter and setter; the list stays null until
 * setMonthList is called.
 */
package com.briveto.ft_home.model.common.month;

import com.briveto.lib_net.model.CommonBaseModel;

import java.util.List;

/**
 * 备注：月的返回数据
 */
public final class MonthReturn extends CommonBaseModel {

    /* 月数据列表 */
    private List<MonthInfo> monthList;

    /**
     * Returns the stored list itself, so a caller's changes show up here.
     */
    public final List<MonthInfo> getMonthList() {
        return monthList;
    }

    public final void setMonthList(final List<MonthInfo> monthList) {
        this.monthList = monthList;
    }
}
