/*
 * The settings that every WebView of an article's components starts with: JavaScript and DOM storage on,
 * the page fitted to the view's width.
 */
package webtools

import android.annotation.SuppressLint
import android.webkit.WebView

object WebViewSettingsHelper {
    @SuppressLint("SetJavaScriptEnabled")
    fun applyDefaults(webView: WebView) {
        with(webView.settings) {
            javaScriptEnabled = true
            domStorageEnabled = true
            loadWithOverviewMode = true
            useWideViewPort = true
        }
    }
}
