/*
 * Wraps a list of appeal records that is fixed at construction; the field is final and has no
 * setter.
 */
package com.briveto.ft_home.model.appeal.list;

import com.briveto.lib_net.model.CommonBaseModel;

import java.util.List;

/**
 * 备注：申诉列表的返回数据
 */
public final class AppealListReturn extends CommonBaseModel {

    private final List<AppealInfo> recordVos;

    public AppealListReturn(final List<AppealInfo> recordVos) {
        super();
        this.recordVos = recordVos;
    }

    /**
     * Returns the same reference passed to the constructor, which may be null.
     */
    public final List<AppealInfo> getRecordVos() {
        return recordVos;
    }
}
