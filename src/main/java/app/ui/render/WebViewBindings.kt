/*
 * The names under which the web holders' callers know WebViewHolder's binding: Binding (HtmlViewHolder,
 * InstagramViewHolder), WebViewHolder.Views and WebViewHolder.Binding (the article and live-blog adapters,
 * which inflate the web layout themselves).
 */
package app.ui.render

import android.view.View
import android.webkit.WebView

typealias Binding = WebViewHolder.ViewBinding

@Suppress("FunctionName")
fun WebViewHolder.Companion.Views(itemView: View, webView: WebView) = WebViewHolder.ViewBinding(itemView, webView)

/** WebViewHolder.Binding, as the live blog's component adapter names it */
@Suppress("FunctionName")
fun WebViewHolder.Companion.Binding(itemView: View, webView: WebView) = WebViewHolder.ViewBinding(itemView, webView)
