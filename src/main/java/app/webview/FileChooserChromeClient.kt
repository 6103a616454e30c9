package app.webview

import android.net.Uri
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView

/**
 * WebChromeClient that supports file uploads from WebView (e.g. <input type="file" />)
 * by handing the file chooser request to [fileChooserHandler].
 */
class FileChooserChromeClient(
    val fileChooserHandler: (ValueCallback<Array<Uri>>?, WebChromeClient.FileChooserParams?) -> Boolean
) : WebChromeClient() {
    override fun onShowFileChooser(
        webView: WebView?,
        filePathCallback: ValueCallback<Array<Uri>>?,
        fileChooserParams: WebChromeClient.FileChooserParams?
    ): Boolean {
        return fileChooserHandler.invoke(filePathCallback, fileChooserParams)
    }
}
