/*
 * Declares the requests a web page can make to the app: closing the screen, sharing, opening
 * content or links, local data, toasts, clipboard and event tracking. The three getters declare
 * InterruptedException, which lets implementations wait before returning.
 */
package app.webview

interface AndroidWebInterface {
    fun closeScreen()

    fun closeScreenV2()

    fun genericShareV1(shareJsonObjectString: String)

    @Throws(InterruptedException::class)
    fun getAppUserDataV2(): String

    @Throws(InterruptedException::class)
    fun getDeviceInfoData(): String

    @Throws(InterruptedException::class)
    fun getLocalData(key: String): String?

    fun openArticleV2(dictionary: String)

    fun openCategory(dictionary: String)

    fun openFullWeb(webFullUrl: String)

    fun openLink(dictionary: String)

    fun openViaDeepLinkJsonData(dictionary: String)

    fun setLocalDataV2(dictionary: String)

    fun shareArticleV2(dictionary: String)

    fun showToast(message: String)

    fun trackMixpanelEvent(jsonObjectString: String)

    fun writeToClipboard(clipData: String)
}
