/*
 * A web page shown as a page of the home feed's pager (a category whose action is "webView"): the
 * page at the "url" argument in a WebView, titled by "displayName" where "showActionBar" is "true".
 * While a touch is on the page, the hosting pager (a NestedScrollHandler) stops turning pages, so the
 * page can scroll sideways.
 */
package com.valbeto.library.web.ui

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.Fragment
import app.webview2.NestedScrollHandler

class WebPartialFragment : Fragment() {

    @SuppressLint("SetJavaScriptEnabled", "ClickableViewAccessibility")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val webView = WebView(requireContext())
        webView.settings.javaScriptEnabled = true
        webView.webViewClient = WebViewClient()
        webView.setOnTouchListener { _, event ->
            val host = parentFragment as? NestedScrollHandler
            when (event.actionMasked) {
                MotionEvent.ACTION_DOWN -> host?.updateUserInputEnabledState(false)
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> host?.updateUserInputEnabledState(true)
            }
            false
        }
        if (arguments?.getString("showActionBar") == "true") {
            activity?.title = arguments?.getString("displayName")
        }
        arguments?.getString("url")?.let(webView::loadUrl)
        return webView
    }
}
