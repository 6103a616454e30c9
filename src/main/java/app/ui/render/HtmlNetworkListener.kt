package app.ui.render

import android.webkit.WebViewClient
import app.observers2.BaseWebBridgeFragment.WebBridgeCallback

/**
 * Shows a local page when the web content cannot be loaded for lack of connection.
 * */
class HtmlNetworkListener(
    val htmlViewHolder: HtmlViewHolder,
) : WebBridgeCallback {

    override fun onCancel() {
        // nothing to do
    }

    override fun onResult(errorCode: Int?) {
        // Here we are checking only no internet error, otherwise we just render as usual
        errorCode?.let {
            if (it == WebViewClient.ERROR_HOST_LOOKUP ||
                it == WebViewClient.ERROR_CONNECT
            ) {
                /**
                 * We kept a local html page that show alternate message.
                 * */
                htmlViewHolder.viewBinding.webView.loadUrl("file:///android_asset/localhtmlpagenoconnection.html")
            }
        }
    }

    override fun onStart() {
        // nothing to do
    }

    override fun onFinish() {
        // nothing to do
    }
}
