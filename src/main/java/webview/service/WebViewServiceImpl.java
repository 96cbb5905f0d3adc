/*
 * Routed web view service that opens the web view screen for a title and URL; init does nothing.
 */
package webview.service;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.briveto.lib_base.service.webview.WebViewService;
import com.briveto.lib_webview.WebViewActivity;

@Route(path = "/webView/webView_service")
public final class WebViewServiceImpl implements WebViewService {
    @Override
    public void init(Context context) {
    }

    @Override
    public void start(Context context, String title, String url) {
        // Passes context, title and URL unchanged to the activity's companion start helper.
        WebViewActivity.Companion.start(context, title, url);
    }
}
