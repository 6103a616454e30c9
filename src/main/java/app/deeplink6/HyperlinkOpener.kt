/*
 * Turns a Hyperlink into an intent chosen by its target and starts it. In-app targets go through
 * the app's own deep-link intents, and native links try the app first before falling back to a
 * custom tab. PDF and external web links go to any app that can view them, and UNKNOWN returns
 * without starting anything. Every intent started here carries extra_via_internal_link_handler set
 * to true.
 */
package app.deeplink6

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import app.navigation.intentFor
import app.support.toDeepLinkOpenable
import com.valbeto.libraries.actions.data.CustomTabDeepLinkData
import com.valbeto.libraries.actions.data.WebFullDeepLinkData

object HyperlinkOpener {
    fun open(context: Context, hyperlink: Hyperlink, source: String) {
        val intent = when (hyperlink.target) {
            Hyperlink.Target.UNKNOWN -> return
            Hyperlink.Target.APP_NATIVE -> {
                val uri = Uri.parse(hyperlink.url)
                val nativeViewIntent = DeepLinkUtils.viewIntent(uri)
                    .also { it.putExtra("extra_from_external_deeplink", false) }
                // The view intent is limited to this app's package, so it resolves only if one of
                // the app's own activities handles the URI; otherwise the link opens in a custom
                // tab instead.
                val nativeIntent = nativeViewIntent.takeIf { it.resolveActivity(context.packageManager) != null }
                nativeIntent ?: context.intentFor(CustomTabDeepLinkData(hyperlink.url, source).toDeepLinkOpenable())
            }
            Hyperlink.Target.APP_WEB -> context.intentFor(CustomTabDeepLinkData(hyperlink.url, source).toDeepLinkOpenable())
            Hyperlink.Target.PDF -> Intent(Intent.ACTION_VIEW, Uri.parse(hyperlink.url))
            Hyperlink.Target.EXTERNAL_WEB -> Intent(Intent.ACTION_VIEW, Uri.parse(hyperlink.url))
            Hyperlink.Target.APP_INTERNAL_WEB_VIEW ->
                context.intentFor(WebFullDeepLinkData(hyperlink.url, source, null, false).toDeepLinkOpenable())
        }.putExtra("extra_via_internal_link_handler", true)

        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            // No installed app can handle this link, so nothing is opened.
        }
    }

    data class Hyperlink(val url: String, val target: Target) {
        enum class Target {
            UNKNOWN, APP_NATIVE, APP_WEB, PDF, EXTERNAL_WEB, APP_INTERNAL_WEB_VIEW
        }
    }
}
