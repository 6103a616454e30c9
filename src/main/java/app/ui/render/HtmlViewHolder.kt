/*
 * Renders HTML components in a WebView. The text is wrapped in a minimal page with a style that
 * stretches tables to full width, and it is loaded with no base URL. A JavaScript interface named
 * AndroidInterface is attached only for bridge-enabled components whose text names one of two
 * domains. It is removed again on the next render, so a reused holder never carries it over to
 * other content. Connection errors are routed to HtmlNetworkListener, which swaps in a local page.
 */
package app.ui.render

import android.util.TypedValue
import android.webkit.WebView
import app.uicomponents.FallbackComponent
import app.utils.resolveAttr
import app.webview.AndroidWebInterface
import app.webview.WebInterfaceDelegate
import app.webview.WebNavigationClient
import com.bhaskar.divyamarathi.R
import com.valbeto.libraries.uicomponents.models.HtmlUiComponent

class HtmlViewHolder(
    override val viewBinding: Binding,
    private val bridgeState: AndroidWebInterface?,
) : WebViewHolder<FallbackComponent>(viewBinding) {

    /**
     * True while AndroidInterface may be registered on the WebView; renderContent checks it to
     * unregister the interface before each new render.
     */
    private var jsInterfaceAdded = false

    init {
        val context = requireNotNull(viewBinding.itemView.context)
        with(viewBinding.webView.settings) {
            // Text zoom in percent: the body text size against a 16dp font size
            textZoom = resolveAttr(context, R.attr.textAppearanceBody2).run {
                (this * 100) / (TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    16f,
                    context.resources.displayMetrics
                ).toInt())
            }
        }

        with(viewBinding.webView) {
            isVerticalScrollBarEnabled = false
            webViewClient = WebNavigationClient(HtmlNetworkListener(this@HtmlViewHolder))
        }
    }

    override fun renderContent(webView: WebView, uiComponent: FallbackComponent) {
        uiComponent as HtmlUiComponent
        if (jsInterfaceAdded) {
            webView.removeJavascriptInterface("AndroidInterface")
            jsInterfaceAdded = false
        }
        if (uiComponent.bridgeSupported) {
            val url = uiComponent.text
            // The JavaScript interface is only added for these domains
            if (url.contains("news.example") ||
                url.contains("newsapi.example")
            ) {
                jsInterfaceAdded = true
                // When no bridge state was given, as for holders built through createViewHolder,
                // no interface is added.
                bridgeState?.let {
                    webView.addJavascriptInterface(
                        WebInterfaceDelegate(it),
                        // Name under which the interface is visible to JavaScript
                        "AndroidInterface"
                    )
                }
            }
        }
        webView.loadDataWithBaseURL(
            null,
            """
        <html>
            <head>
                <style action="text/css">table{ width:100% !important;}</style>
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

    companion object : Factory<HtmlViewHolder>() {
        override fun createViewHolder(viewBinding: ViewBinding2): BaseUiComponentViewHolder<*, *> {
            // The generic factory path has no bridge state, so these holders never expose
            // AndroidInterface.
            return create(viewBinding as Binding,null)
        }

        fun create(
            viewBinding: Binding,
            bridgeState: AndroidWebInterface?
        ): HtmlViewHolder {
            return HtmlViewHolder(viewBinding,bridgeState)
        }

    }
}
