/*
 * Gathers app-wide helpers: byte range and bounds checks, a shared flow factory, theme color and
 * screen position lookups, keyboard hiding, and card action dispatch to in-app navigation or the
 * hyperlink opener. Every log helper goes through isLoggable, which compares the call's Android
 * priority with the mutable logLevel, so a change to logLevel applies to all later calls. The
 * object also implements p_2 through c, which casts its arguments and passes a callback to the
 * client.
 */
package app.util

import android.content.Context
import android.graphics.Point
import android.os.RemoteException
import android.util.Log
import android.util.TypedValue
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat
import com.google.android.gms.tasks.TaskCompletionSource
import app.deeplink6.DeepLinkUtils
import app.deeplink6.HyperlinkOpener
import com.valbeto.libraries.velsavex.model.cardaction.ActionTarget
import com.valbeto.libraries.velsavex.model.cardaction.DefaultCardAction
import com.valbeto.libraries.velsavex.model.cardaction.JsonActionLinkData
import com.valbeto.libraries.velsavex.model.cardaction.UriActionLinkData
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import lw.t_2
import app.location.z_2
import to.l_2
import com.google.android.gms.common.api.Api
import xn.p_2

object AppUtils : p_2<Api.Client, Any> {

    /**
     * Lowest Android priority that gets printed. With the default WARN (5), warning and error
     * calls print, while verbose (2), debug (3) and info (4) calls are dropped.
     */
    var logLevel = Log.WARN

    val NO_VALUE = t_2("NO_VALUE")
    val NO_DECISION = t_2("NO_DECISION")
    val RETRY_ATOMIC = t_2("RETRY_ATOMIC")

    // Bit 1 of defaults selects a replay of 0 instead of 1, bit 4 the SUSPEND overflow strategy.
    fun createSharedFlow(
        onBufferOverflow: BufferOverflow,
        defaults: Int
    ): MutableSharedFlow<Any?> {
        // For example, defaults 5 gives replay 0 and SUSPEND whatever strategy is passed, and
        // defaults 0 gives replay 1 with the given strategy. No extra buffer is added, so replay 0
        // with a DROP_OLDEST or DROP_LATEST strategy is rejected by MutableSharedFlow with
        // IllegalArgumentException.
        val replay = if ((defaults and 1) != 0) 0 else 1
        val overflow = if ((defaults and 4) != 0) BufferOverflow.SUSPEND else onBufferOverflow
        return MutableSharedFlow(replay, 0, overflow)
    }

    /**
     * Compares bytesLimit bytes and stops at the first mismatch; a bytesLimit of zero or less
     * returns true. Bounds are not checked first, so a range that runs past either array throws
     * ArrayIndexOutOfBoundsException. Example: segment [1,2,3] at 1 against bytes [9,2,3] at 1
     * with limit 2 compares 2=2 and 3=3 and returns true.
     */
    fun rangeEquals(
        segment: ByteArray, segmentPos: Int, bytesOffset: Int,
        bytes: ByteArray, bytesLimit: Int
    ): Boolean {
        for (i in 0 until bytesLimit) {
            if (segment[i + segmentPos] != bytes[i + bytesOffset]) {
                return false
            }
        }
        return true
    }

    fun checkOffsetAndCount(size: Long, offset: Long, byteCount: Long) {
        // OR-ing offset and byteCount keeps the sign bit if either one is negative, so a single
        // test rejects both. Comparing size - offset with byteCount checks the end without the
        // overflow that offset + byteCount could hit. Example: size 10, offset 4, byteCount 7
        // gives 6 < 7 and throws.
        if ((offset or byteCount) < 0L || (offset > size) || size - offset < byteCount) {
            throw ArrayIndexOutOfBoundsException(
                "size=" + size + " offset=" + offset + " byteCount=" + byteCount
            )
        }
    }

    @JvmStatic
    fun resolveThemeColor(attr: Int, context: Context): Int {
        val typedValue = TypedValue()
        // Only resourceId is used, so the attribute must resolve to a color resource. An inline
        // color literal leaves resourceId at 0, and getColor then throws
        // Resources.NotFoundException.
        context.theme.resolveAttribute(attr, typedValue, true)
        return ContextCompat.getColor(context, typedValue.resourceId)
    }

    /** The theme colour an attribute names, under the name the consent text's links read it */
    @JvmStatic
    fun getColorFromAttr(attr: Int, context: Context): Int = resolveThemeColor(attr, context)

    fun logDebug(tag: String, msg: String) {
        if (isLoggable(Log.DEBUG)) {
            Log.d(tag, msg)
        }
    }

    fun logDebug(tag: String, msg: String, t: Exception) {
        if (isLoggable(Log.DEBUG)) {
            Log.d(tag, msg, t)
        }
    }

    fun logError(tag: String, msg: String) {
        if (isLoggable(Log.ERROR)) {
            Log.e(tag, msg)
        }
    }

    fun logError(tag: String, msg: String, t: Throwable) {
        if (isLoggable(Log.ERROR)) {
            Log.e(tag, msg, t)
        }
    }

    fun getFileProviderAuthority(context: Context): String {
        return context.packageName + ".fileprovider"
    }

    fun getViewPointOnScreen(v: View): Point {
        val my = IntArray(2)
        v.getLocationOnScreen(my)
        return Point(my[0], my[1])
    }

    /**
     * Only DefaultCardAction is handled. JSON link data starts the internal navigation intent
     * built from its JSON, and URI link data opens through HyperlinkOpener with its target mapped
     * name for name. Any other action or link data type throws IllegalArgumentException.
     */
    fun handleCardAction(context: Context, source: String, velsaVexAction: CardAction) {
        when (velsaVexAction) {
            is DefaultCardAction -> {
                when (val actionLinkData = velsaVexAction.actionData) {
                    is JsonActionLinkData -> {
                        context.startActivity(
                            DeepLinkUtils.internalJsonNavigationIntent(
                                actionLinkData.actionJson,
                                source,
                            ),
                        )
                    }
                    is UriActionLinkData -> {
                        // Because this when is an expression, it must cover every ActionTarget, so
                        // a new target fails to compile here until it is mapped.
                        val hyperlinkTarget = when (actionLinkData.actionTarget) {
                            ActionTarget.APP_INTERNAL_WEB_VIEW -> HyperlinkOpener.Hyperlink.Target.APP_INTERNAL_WEB_VIEW
                            ActionTarget.APP_NATIVE -> HyperlinkOpener.Hyperlink.Target.APP_NATIVE
                            ActionTarget.APP_WEB -> HyperlinkOpener.Hyperlink.Target.APP_WEB
                            ActionTarget.EXTERNAL_WEB -> HyperlinkOpener.Hyperlink.Target.EXTERNAL_WEB
                            ActionTarget.PDF -> HyperlinkOpener.Hyperlink.Target.PDF
                            ActionTarget.UNKNOWN -> HyperlinkOpener.Hyperlink.Target.UNKNOWN
                        }
                        HyperlinkOpener.open(
                            context,
                            HyperlinkOpener.Hyperlink(url = actionLinkData.actionUrl, target = hyperlinkTarget),
                            source
                        )
                    }
                    else -> {
                        throw IllegalArgumentException("action link type $actionLinkData is not implemented yet")
                    }
                }
            }
            else -> throw IllegalArgumentException("action type $velsaVexAction is not implemented yet")
        }
    }

    @JvmStatic
    fun hideKeyboard(context: Context, view: View) {
        val imm = context.getSystemService(
            Context.INPUT_METHOD_SERVICE
        ) as InputMethodManager

        // The token ties the request to the view's window, so the view must be attached for the
        // keyboard to be hidden.
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    fun logInfo(tag: String, msg: String) {
        if (isLoggable(Log.INFO)) {
            Log.i(tag, msg)
        }
    }

    fun logInfo(tag: String, msg: String, t: Exception) {
        if (isLoggable(Log.INFO)) {
            Log.i(tag, msg, t)
        }
    }

    /**
     * Lower priorities are more verbose, so a call passes when its priority is at or above
     * logLevel. With logLevel DEBUG (3), Log.INFO passes and Log.VERBOSE does not.
     */
    fun isLoggable(type: Int): Boolean {
        return logLevel <= type
    }

    fun logVerbose(tag: String, msg: String) {
        if (isLoggable(Log.VERBOSE)) {
            Log.v(tag, msg)
        }
    }

    fun logVerbose(tag: String, msg: String, t: Exception) {
        if (isLoggable(Log.VERBOSE)) {
            Log.v(tag, msg, t)
        }
    }

    fun logWarning(tag: String, msg: String) {
        if (isLoggable(Log.WARN)) {
            Log.w(tag, msg)
        }
    }

    fun logWarning(tag: String, msg: String, t: Exception) {
        if (isLoggable(Log.WARN)) {
            Log.w(tag, msg, t)
        }
    }

    // Wraps the result holder in a callback and hands it to the client.
    @Throws(RemoteException::class)
    override fun c(client: Api.Client, result: Any) {
        // Both casts throw ClassCastException when client is not a z_2 or result is not a TaskCompletionSource.
        val apiClient = client as z_2
        val resultSource = result as TaskCompletionSource<*>
        val callback = l_2(resultSource)
        val clientImpl = apiClient.T
        clientImpl.a.a.n()
        clientImpl.a.a().b0(callback)
    }
}
