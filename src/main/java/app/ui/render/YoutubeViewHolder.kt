/*
 * Shows a YouTube component by wrapping its HTML in a small page and loading that page into the
 * WebView.
 */
package app.ui.render

import android.webkit.WebView
import com.valbeto.libraries.uicomponents.models.YoutubeUiComponent

class YoutubeViewHolder(
  viewBinding: WebViewHolder.ViewBinding,
) : WebViewHolder<YoutubeUiComponent>(viewBinding) {

  override fun renderContent(webView: WebView, uiComponent: YoutubeUiComponent) {
    webView.apply {
      // The style rule forces every iframe to full width and unsets its height; the component's
      // text goes into the body as is, without escaping.
      // Loaded with a base URL, as the other web embeds are, so '#' and '%' in the page are
      // read as they are rather than as URL encoding.
      loadDataWithBaseURL(
        null,
        """
        <html>
            <head>
                <style action="text/css">iframe{ width:100% !important; height: unset !important; }</style>
            </head>
            <body>
                ${uiComponent.text}
            </body>
        </html>
        """.trimIndent(),
        "text/html; charset=utf-8",
        "UTF-8",
        null
      )
    }
  }

  companion object : WebViewHolder.Factory<YoutubeViewHolder>() {
    override fun createViewHolder(binding: ViewBinding2): BaseUiComponentViewHolder<*, *> {
      return YoutubeViewHolder(binding as WebViewHolder.ViewBinding)
    }
  }
}
