/*
 * Checks that WebViewWarpService's shared instance opens WebViewActivity for a title and an
 * address. The started intent is used to build the activity. Its toolbar must then show the title,
 * and its WebView must have loaded the address.
 */
package com.briveto.lib_base.service.webview.warp;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.webkit.WebView;

import androidx.appcompat.widget.Toolbar;

import com.briveto.ft_home.R;
import com.briveto.lib_webview.WebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WebViewWarpServiceTest {

    @Test
    public void startOpensThePageUnderItsTitle() {
        Application app = RuntimeEnvironment.getApplication();
        WebViewWarpService.Companion.getInstance().start(app, "Instructions", "https://www.manual.example/apps/usermanul.html");

        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), intent.getComponent().getClassName());
        // Building with the recorded intent passes on the extras that start put in, as a real
        // launch would.
        WebViewActivity activity = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        assertEquals("Instructions", ((Toolbar) activity.findViewById(R.id.web_view_toolbar)).getTitle().toString());
        assertEquals("https://www.manual.example/apps/usermanul.html",
                shadowOf((WebView) activity.findViewById(R.id.web_view)).getLastLoadedUrl());
    }
}
