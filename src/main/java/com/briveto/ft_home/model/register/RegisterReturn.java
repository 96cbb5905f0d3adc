/*
 * Carries one String, the register address, which can be set and read. Nothing here checks its
 * format.
 */
package com.briveto.ft_home.model.register;

import com.briveto.lib_net.model.CommonBaseModel;

/**
 * 备注：注册的返回数据
 */
public final class RegisterReturn extends CommonBaseModel {

    /* 注册的地址 */
    private String registerUrl;

    /**
     * Null until setRegisterUrl is called.
     */
    public final String getRegisterUrl() {
        return registerUrl;
    }

    public final void setRegisterUrl(final String registerUrl) {
        this.registerUrl = registerUrl;
    }
}
