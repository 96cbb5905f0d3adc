/*
 * Carries a list of notice entries of the same NoticeInfo type AdReturn holds, but without
 * AdReturn's needShow value.
 */
package com.briveto.ft_home.model.main;

import com.briveto.lib_net.model.CommonBaseModel;

import java.util.List;

/**
 * 备注：公告的返回数据
 */
public final class NoticeReturn extends CommonBaseModel {

    /* 公告信息 */
    private List<NoticeInfo> appNoticeVoList;

    /**
     * Null until setAppNoticeVoList is called.
     */
    public final List<NoticeInfo> getAppNoticeVoList() {
        return appNoticeVoList;
    }

    public final void setAppNoticeVoList(final List<NoticeInfo> appNoticeVoList) {
        this.appNoticeVoList = appNoticeVoList;
    }
}
