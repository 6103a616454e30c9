/*
 * WebView.configure(): the default settings of a web component's WebView (WebViewSettingsHelper), as
 * the live blog's component adapter calls them.
 */
package web

import android.webkit.WebView
import webtools.WebViewSettingsHelper

fun WebView.configure() = WebViewSettingsHelper.applyDefaults(this)
