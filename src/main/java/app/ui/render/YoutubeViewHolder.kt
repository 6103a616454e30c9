/*
 * Shows a YouTube component by wrapping its HTML in a small page and loading that page into the
 * WebView.
 */
package app.ui.render

import android.util.Base64
import android.webkit.WebView
import com.valbeto.libraries.uicomponents.models.YoutubeUiComponent

class YoutubeViewHolder(
  viewBinding: WebViewHolder.ViewBinding,
) : WebViewHolder<YoutubeUiComponent>(viewBinding) {

  override fun renderContent(webView: WebView, uiComponent: YoutubeUiComponent) {
    webView.apply {
      // The style rule forces every iframe to full width and unsets its height; the component's
      // text goes into the body as is, without escaping.
      loadData(
        Base64.encodeToString(
        """
        <html>
            <head>
                <style action="text/css">iframe{ width:100% !important; height: unset !important; }</style>
            </head>
            <body>
                ${uiComponent.text}
            </body>
        </html>
        """.trimIndent().toByteArray(Charsets.UTF_8), Base64.NO_PADDING),
        "text/html; charset=utf-8",
        "base64"
      )
    }
  }

  companion object : WebViewHolder.Factory<YoutubeViewHolder>() {
    override fun createViewHolder(binding: ViewBinding2): BaseUiComponentViewHolder<*, *> {
      return YoutubeViewHolder(binding as WebViewHolder.ViewBinding)
    }
  }
}
