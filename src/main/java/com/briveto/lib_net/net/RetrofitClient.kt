/*
 * Builds a Gson-converting Retrofit whose OkHttp client adds CommonInterceptor, skips proxies and
 * times out after 10 seconds. For each request, the default host is replaced by the host saved
 * under "path", except for URLs containing getLesseeServer. createService hands out API proxies
 * from this one Retrofit.
 */
package com.briveto.lib_net.net

import android.content.Context
import com.briveto.lib_net.interceptor.CommonInterceptor
import net.nordenor.BaseUrlInterceptor
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import app.common.core.util.SpUtil
import app.util.AppUtil
import java.net.Proxy
import java.util.concurrent.TimeUnit

class RetrofitClient constructor(private val context: Context) {

    // The server's host: the system property campus.server.url (no trailing slash) overrides the default.
    private val host = System.getProperty("campus.server.url", "https://app.campus.example")

    /**
     * Must stay below host, since property initializers run top to bottom and this one reads host.
     */
    private val retrofit = Retrofit.Builder()
        .client(buildHttpClient())
        .addConverterFactory(GsonConverterFactory.create())
        .baseUrl(host)
        .callFactory(object : BaseUrlInterceptor(buildHttpClient()) {

            override fun resolveBaseUrl(baseUrlName: String?, request: Request): HttpUrl {
                var url = request.url.toString()
                if (!url.contains("getLesseeServer")) {
                    val path = SpUtil.getString("path")
                    if (path != null && path.isNotEmpty()) {
                        url = url.replace(host, path)
                    }
                }
                return url.toHttpUrl()
            }
        })
        .build()

    companion object {
        val instance: RetrofitClient by lazy {
            RetrofitClient(AppUtil.getInstance().context)
        }

    }

    /**
     * Each call builds a fresh client, and NO_PROXY ignores any system proxy setting.
     */
    private fun buildHttpClient(): OkHttpClient {
        val builder = OkHttpClient.Builder()
        builder.addInterceptor(CommonInterceptor(context))
        builder.proxy(Proxy.NO_PROXY)
        builder.connectTimeout(10L, TimeUnit.SECONDS)
        builder.readTimeout(10L, TimeUnit.SECONDS)
        return builder.build()
    }

    fun <T> createService(service: Class<T>): T {
        return retrofit.create(service)
    }
}
