/*
 * Holds an ad response: a list of notice entries plus a needShow value kept as a String, each
 * reached through a plain getter and setter.
 */
package com.briveto.ft_home.model.ad;

import com.briveto.ft_home.model.main.NoticeInfo;
import com.briveto.lib_net.model.CommonBaseModel;

import java.util.List;

/**
 * 备注：广告的返回数据
 */
public final class AdReturn extends CommonBaseModel {

    /* 公告信息 */
    private List<NoticeInfo> appNoticeVoList;
    /* 是否显示 */
    private String needShow;

    public final List<NoticeInfo> getAppNoticeVoList() {
        return appNoticeVoList;
    }

    /**
     * needShow is text, not a boolean, and nothing here parses it, so the caller decides which
     * strings mean show and must handle null.
     */
    public final String getNeedShow() {
        return needShow;
    }

    public final void setAppNoticeVoList(final List<NoticeInfo> appNoticeVoList) {
        this.appNoticeVoList = appNoticeVoList;
    }

    public final void setNeedShow(final String needShow) {
        this.needShow = needShow;
    }
}
