/*
 * The Result helpers that callers import from app.update: each reads the data out of a Result.
 * Kotlin calls them as extensions (result.unwrap()), Java and some Kotlin through ResultUnwrapper's
 * statics. Success and SuccessAndLoading hold data; Error and Loading give null.
 */
package app.update

import androidx.fragment.app.Fragment
import app.network.result.NetworkState
import app.network.result.Result
import common.getNavigationResult as savedResult
import extensions.getSection
import extensions.navigationResult
import extensions.screenName
import extensions.setNavigationResult
import result.toNetworkState

/**
 * The data of a Success or a SuccessAndLoading, else null.
 */
fun <T> Result<T>.unwrap(): T? = when (this) {
    is Result.Success -> data
    is Result.SuccessAndLoading -> data
    else -> null
}

/** The same, called with the Result as its argument */
@JvmName("unwrapResult")
fun <T> unwrap(result: Result<out T>): T? = result.unwrap()

fun <T> Result<T>.dataOrNull(): T? = unwrap()

fun <T> Result<T>.unwrapOrNull(): T? = unwrap()

fun <T> Result<T>.getOrNull(): T? = unwrap()

@Suppress("UNCHECKED_CAST")
fun <T> Result<*>.getDataOrNull(): T? = unwrap() as T?

/**
 * Only a finished Success counts: the cached data of a SuccessAndLoading gives null.
 */
fun <T> Result<T>.successDataOrNull(): T? = (this as? Result.Success)?.data

/** A class, as DeepLinks keeps an instance of it; the helpers stay statics of its companion. */
class ResultUnwrapper() {
    /** As the payment status screen builds it, from the app's context, which it keeps no hold of */
    constructor(@Suppress("UNUSED_PARAMETER") context: android.content.Context) : this()

    companion object {
    /** The section the screen was opened from */
    @JvmStatic
    fun sectionName(fragment: Fragment): String? = fragment.getSection()

    @JvmStatic
    fun <T> unwrap(result: Result<T>?): T? = result?.unwrap()

    @JvmStatic
    fun <T> dataOrNull(result: Result<T>?): T? = result?.unwrap()

    /** The state that a list's footer shows for a Result (result.toNetworkState) */
    @JvmStatic
    fun <T> toLoadState(result: Result<T>): NetworkState = result.toNetworkState()

    @JvmStatic
    fun <T> getDataOrNull(result: Result<T>?): T? = result?.unwrap()

    @JvmStatic
    fun <T> valueOrNull(result: Result<T>?): T? = result?.unwrap()

    @JvmStatic
    fun <T> unwrapOrNull(result: Result<out T>?): T? = result?.unwrap()

    @JvmStatic
    fun screenName(fragment: Fragment): String = fragment.screenName()

    @JvmStatic
    fun getNavigationResult(fragment: Fragment, key: String): Any? = fragment.navigationResult(key)

    /** The section a screen is reached in, the third part of its ScreenInfo */
    @JvmStatic
    fun referrer(fragment: Fragment): String? = fragment.getSection()

    @JvmStatic
    fun setNavigationResult(fragment: Fragment, result: Any?, key: String) = fragment.setNavigationResult(result, key)

    /** The folders that the root check looks in for an su binary (superuserPaths), and for root apps' files */
    val rootPaths = listOf("/system/app/Superuser.apk", "/system/app/SuperSU", "/system/xbin/daemonsu", "/sbin/magisk")
    val rootPathsExtra = listOf("/system/etc/init.d/99SuperSUDaemon", "/dev/com.koushikdutta.superuser.daemon/", "/system/xbin/busybox")

    /** The mount points that are read-only on a device that is not rooted */
    val mountPaths = listOf("/system", "/system/bin", "/system/sbin", "/system/xbin", "/vendor/bin", "/sbin", "/etc")

    @JvmStatic
    fun superuserPaths(): List<String> = listOf("/data/local/", "/data/local/bin/", "/data/local/xbin/", "/sbin/", "/su/bin/",
        "/system/bin/", "/system/bin/.ext/", "/system/bin/failsafe/", "/system/sd/xbin/", "/system/xbin/", "/cache/", "/data/", "/dev/")

    /** The web components' WebView settings (WebViewHolder's factory), as WebViewSettingsHelper gives them */
    @JvmStatic
    fun setupWebView(webView: android.webkit.WebView) = webtools.WebViewSettingsHelper.applyDefaults(webView)

    /** The size an e-paper or magazine page is shared at, under the names the e-paper's share steps read */
    val imageSize get() = app.sizes.ImageSizes.shareImageSize
    val defaultImageSize get() = imageSize

    /** The e-paper list's navigation result as it reads it: the screen's name, the result handed to it, and taking it once handled */
    @JvmStatic
    fun getScreenName(fragment: Fragment): String = fragment.screenName()

    @JvmStatic
    fun getResult(fragment: Fragment, key: String): android.os.Bundle? = fragment.savedResult<android.os.Bundle>(key)

    @JvmStatic
    fun consumeResult(fragment: Fragment, result: android.os.Bundle, key: String) {
        fragment.navigationResult(key)
    }
} }
