/*
 * The in-app deep link of a screen: the dbapp:// template its deep-link data names, with each
 * placeholder filled from the data's properties, as an Openable that the navigator opens.
 */
package routing

import app.bundle.BundleArgumentEncoder
import app.deeplink6.Openable
import app.serialization2.TypedSerializerKey

fun <T : TypedSerializerKey<T>> deepLinkOf(key: T): Openable {
    val deepLink = StringBuilder(key.getTypeName())
    @Suppress("UNCHECKED_CAST")
    key.getSerializer().serialize(BundleArgumentEncoder(deepLink), key)
    return Openable.DeepLinkOpenable(deepLink.toString())
}
