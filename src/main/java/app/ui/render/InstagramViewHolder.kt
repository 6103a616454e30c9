/*
 * Renders Instagram embed markup in a WebView. The component text goes into a minimal page whose
 * style lifts the min-width of .instagram-media elements. The page is loaded with instagram.com as
 * base URL, so relative references in the embed resolve there.
 */
package app.ui.render

import android.webkit.WebView
import app.uicomponents.FallbackComponent
import com.valbeto.libraries.uicomponents.models.InstagramUiComponent

class InstagramViewHolder(
    viewBinding: Binding
) : WebViewHolder<FallbackComponent>(viewBinding) {

    override fun renderContent(webView: WebView, uiComponent: FallbackComponent) {
        // The cast throws ClassCastException for any other FallbackComponent.
        uiComponent as InstagramUiComponent

        webView.loadDataWithBaseURL(
            "https://instagram.com",
            """
        <html>
            <head>
                <style action="text/css">.instagram-media{ min-width: unset !important; }</style>
            </head>                                                                           
            <body>
                ${uiComponent.text}
            </body>
        </html>
        """.trimIndent(),
            "text/html; charset=utf-8",
            "UTF-8",
            ""
        )
    }

    companion object : Factory<InstagramViewHolder>() {
        override fun createViewHolder(viewBinding: ViewBinding2): BaseUiComponentViewHolder<*, *> {
            return InstagramViewHolder(viewBinding as Binding)
        }
    }
}
