/*
 * Exposes an AndroidWebInterface to page JavaScript by forwarding each call unchanged to a wrapped
 * implementation. Only methods with @JavascriptInterface can be called from script once an
 * instance is registered on a WebView. The annotations therefore live here, and the wrapped object
 * needs none. Return values and thrown exceptions pass straight back to the script caller.
 */
package app.webview

import android.util.Log
import android.webkit.JavascriptInterface
import timber.log.Timber

class WebInterfaceDelegate(
    val iAndroidWebInterface: AndroidWebInterface,
) : AndroidWebInterface {
    @JavascriptInterface
    override fun closeScreen() = iAndroidWebInterface.closeScreen()

    @JavascriptInterface
    override fun closeScreenV2() = iAndroidWebInterface.closeScreenV2()

    @JavascriptInterface
    override fun genericShareV1(shareJsonObjectString: String) = iAndroidWebInterface.genericShareV1(shareJsonObjectString)

    @JavascriptInterface
    @Throws(InterruptedException::class)
    override fun getAppUserDataV2(): String = iAndroidWebInterface.getAppUserDataV2()

    @JavascriptInterface
    @Throws(InterruptedException::class)
    override fun getDeviceInfoData(): String = iAndroidWebInterface.getDeviceInfoData()

    /**
     * A null result from getLocalData reaches the script as null.
     */
    @JavascriptInterface
    @Throws(InterruptedException::class)
    override fun getLocalData(key: String): String? = iAndroidWebInterface.getLocalData(key)

    @JavascriptInterface
    override fun openArticleV2(dictionary: String) = iAndroidWebInterface.openArticleV2(dictionary)

    @JavascriptInterface
    override fun openCategory(dictionary: String) = iAndroidWebInterface.openCategory(dictionary)

    @JavascriptInterface
    override fun openFullWeb(webFullUrl: String) = iAndroidWebInterface.openFullWeb(webFullUrl)

    @JavascriptInterface
    override fun openLink(dictionary: String) = iAndroidWebInterface.openLink(dictionary)

    @JavascriptInterface
    override fun openViaDeepLinkJsonData(dictionary: String) {
        // The treeCount check skips building the log string when no Timber tree is planted. The
        // full dictionary payload is logged at VERBOSE before it is forwarded.
        if (Timber.treeCount > 0) Timber.log(Log.VERBOSE, null as Throwable?, "WebInterface openViaDeepLinkJsonData ->" + dictionary)
        iAndroidWebInterface.openViaDeepLinkJsonData(dictionary)
    }

    @JavascriptInterface
    override fun setLocalDataV2(dictionary: String) = iAndroidWebInterface.setLocalDataV2(dictionary)

    @JavascriptInterface
    override fun shareArticleV2(dictionary: String) = iAndroidWebInterface.shareArticleV2(dictionary)

    @JavascriptInterface
    override fun showToast(message: String) = iAndroidWebInterface.showToast(message)

    @JavascriptInterface
    override fun trackMixpanelEvent(jsonObjectString: String) = iAndroidWebInterface.trackMixpanelEvent(jsonObjectString)

    @JavascriptInterface
    override fun writeToClipboard(clipData: String) = iAndroidWebInterface.writeToClipboard(clipData)
}
