/*
 * Wraps another call factory so each request can be redirected: it reads the BaseUrlName header,
 * asks the subclass for a replacement URL, and hands the possibly rewritten request to the
 * delegate.
 */
package net.nordenor;

import okhttp3.Call;
import okhttp3.HttpUrl;
import okhttp3.Request;

public abstract class BaseUrlInterceptor implements Call.Factory {


    public final Call.Factory delegate;

    public BaseUrlInterceptor(Call.Factory delegate) {
        this.delegate = delegate;
    }


    /**
     * 自定义链接获取规则
     */
    public abstract HttpUrl resolveBaseUrl(String baseUrlName, Request request);


    @Override
    public Call newCall(Request request) {
        //获取api接口传入的自定义BaseUrl名称
        String baseUrlName = request.header("BaseUrlName");

        //查找该BaseUrl的Url地址
        HttpUrl baseURL = resolveBaseUrl(baseUrlName, request);

        // A null result leaves the request untouched; otherwise the whole URL is replaced, and the
        // BaseUrlName header is still sent on.
        if (baseURL != null) {
            //重新将新的BaseUrl赋予到Request中
            Request.Builder builder = request.newBuilder();
            builder.url(baseURL);
            request = builder.build();
        }

        return delegate.newCall(request);
    }
}
