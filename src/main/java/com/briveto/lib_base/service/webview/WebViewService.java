package com.briveto.lib_base.service.webview;

import android.content.Context;

/** Opens a web page with a title. */
public interface WebViewService {
    void init(Context context);

    void start(Context context, String title, String url);
}
