/*
 * Shows a Twitter component by loading its HTML into the holder's WebView.
 */
package app.ui.render

import android.webkit.WebView
import com.valbeto.libraries.uicomponents.models.TwitterUiComponent

class TwitterViewHolder(
  viewBinding: WebViewHolder.ViewBinding,
) : WebViewHolder<TwitterUiComponent>(viewBinding) {

  override fun renderContent(webView: WebView, uiComponent: TwitterUiComponent) {
    webView.apply {
      // The Twitter origin serves as the base URL, so relative URLs in the embed resolve against
      // it; the empty string is the history URL.
      loadDataWithBaseURL(
        "https://twitter.com",
        uiComponent.text,
        "text/html; charset=utf-8",
        "UTF-8",
        ""
      )
    }
  }

  companion object : WebViewHolder.Factory<TwitterViewHolder>() {
    override fun createViewHolder(binding: ViewBinding2): BaseUiComponentViewHolder<*, *> {
      return TwitterViewHolder(binding as WebViewHolder.ViewBinding)
    }
  }
}
