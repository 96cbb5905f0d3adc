/*
 * Carries the list of term entries in a field named data, with a getter and setter.
 */
package com.briveto.ft_home.model.common.term;

import com.briveto.lib_net.model.CommonBaseModel;

import java.util.List;

/**
 * 备注：学期的返回数据
 */
public final class TermReturn extends CommonBaseModel {

    /* 学期列表 */
    private List<TermInfo> data;

    /**
     * Returns the stored reference without copying it; null until setData runs.
     */
    public final List<TermInfo> getData() {
        return data;
    }

    public final void setData(final List<TermInfo> data) {
        this.data = data;
    }
}
