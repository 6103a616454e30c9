/*
 * The Kotlin form of DeepLinks.toDeepLinkAction: an in-app deep-link model becomes the Openable of
 * its dbapp:// link.
 */
package app.support

import app.deeplink6.Openable
import app.serialization2.TypedSerializerKey

fun TypedSerializerKey<*>.toDeepLinkOpenable(): Openable.DeepLinkOpenable = DeepLinks.toDeepLinkAction(this)
