package com.briveto.lib_base.service.webview.warp

import android.content.Context
import com.briveto.lib_base.service.webview.WebViewService
import webview.service.WebViewServiceImpl

/** The screens' way to the web page: hands on to WebViewServiceImpl directly (no ARouter route table runs here). */
class WebViewWarpService private constructor() {
    private val service: WebViewService = WebViewServiceImpl()

    fun start(context: Context, title: String?, url: String?) {
        service.init(context)
        service.start(context, title, url)
    }

    companion object {
        private val service by lazy { WebViewWarpService() }

        fun getInstance() = service
    }
}
