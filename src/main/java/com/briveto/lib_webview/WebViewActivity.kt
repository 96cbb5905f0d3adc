/*
 * Shows the page at the URL extra in a WebView with JavaScript on, under a toolbar titled by the
 * title extra. start builds the intent that onCreate reads, passing both values through the same
 * two extra keys.
 */
package com.briveto.lib_webview

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import com.briveto.ft_home.R

/** A web page under a title bar; the bar's back arrow and Back close it. */
class WebViewActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_web_view)
        val toolbar = findViewById<Toolbar>(R.id.web_view_toolbar)!!
        toolbar.title = intent.getStringExtra(TITLE)
        toolbar.setNavigationOnClickListener { finish() }
        val webView = findViewById<WebView>(R.id.web_view)!!
        webView.settings.javaScriptEnabled = true
        // A plain WebViewClient keeps link taps inside this WebView instead of handing them to
        // another app.
        webView.webViewClient = WebViewClient()
        // With no URL extra nothing is loaded and the page stays blank.
        intent.getStringExtra(URL)?.let { webView.loadUrl(it) }
    }

    companion object {
        private const val TITLE = "title"
        private const val URL = "url"

        fun start(context: Context, title: String?, url: String?) {
            val intent = Intent(context, WebViewActivity::class.java).putExtra(TITLE, title).putExtra(URL, url)
            // Starting an activity from a context that is not an activity, such as the
            // application, needs a new task.
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }
}
