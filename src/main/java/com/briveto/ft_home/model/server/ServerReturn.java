/*
 * Holds a server settings response of four strings, newsUrl, path, token and useUrl, each written
 * by its setter and returned unchanged. None is checked for URL form or emptiness, so callers
 * building requests from them must handle null or malformed values.
 */
package com.briveto.ft_home.model.server;

import com.briveto.lib_net.model.CommonBaseModel;

/** 服务器地址请求的实体类
 */

public final class ServerReturn extends CommonBaseModel {

    private String newsUrl;
    private String path;
    private String token;
    private String useUrl;

    public final String getNewsUrl() {
        return this.newsUrl;
    }

    public final String getPath() {
        return this.path;
    }

    public final String getToken() {
        return this.token;
    }

    public final String getUseUrl() {
        return this.useUrl;
    }

    public final void setNewsUrl(String newsUrl) {
        this.newsUrl = newsUrl;
    }

    public final void setPath(String path) {
        this.path = path;
    }

    public final void setToken(String token) {
        this.token = token;
    }

    public final void setUseUrl(String useUrl) {
        this.useUrl = useUrl;
    }
}
