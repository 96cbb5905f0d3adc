/*
 * Holds the one value a run submission returns, scantronId, which is stored and returned as the
 * same string and is null until set.
 */
package com.briveto.ft_home.model.run.submit;

import com.briveto.lib_net.model.CommonBaseModel;

/** 提交跑步任务 接口的返回类
 */

public final class SubmitRunReturn extends CommonBaseModel {

    private String scantronId;

    public final String getScantronId() {
        return this.scantronId;
    }

    public final void setScantronId(String scantronId) {
        this.scantronId = scantronId;
    }
}
