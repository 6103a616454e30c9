/*
 * The Kotlin form of DeepLinks.toDeepLinkAction (R8 merged that extension into the DeepLinks
 * grab-bag, which holds other areas' code as well): an in-app deep-link model becomes the Openable
 * of its dbapp:// link, and a model whose link can't be built opens dbapp://noaction.
 */
package app.support

import app.core.logging.ExceptionLogger
import app.deeplink6.DeepLinkUtils
import app.deeplink6.Openable
import app.serialization2.TypedSerializerKey
import com.valbeto.libraries.actions.data.NewsFeedHomeDeepLinkData

fun TypedSerializerKey<*>.toDeepLinkOpenable(): Openable.DeepLinkOpenable {
    val deepLink = try {
        // Any model type meets buildDeepLink's bound; the key's own serializer and template do the work.
        buildFor<NewsFeedHomeDeepLinkData>(this)
    } catch (th: Throwable) {
        ExceptionLogger.log("actions", "high", "Error processing deep link data", th)
        "dbapp://noaction"
    }
    return Openable.DeepLinkOpenable(deepLink)
}

@Suppress("UNCHECKED_CAST")
private fun <T : TypedSerializerKey<T>> buildFor(key: TypedSerializerKey<*>): String = DeepLinkUtils.buildDeepLink(key as T)
