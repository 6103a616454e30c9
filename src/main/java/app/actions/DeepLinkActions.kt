/*
 * toDeepLinkAction as the Kotlin callers write it, on the model or with it as the argument: the
 * model becomes the Openable of its dbapp:// link (DeepLinks.toDeepLinkAction).
 */
package app.actions

import app.deeplink6.Openable
import app.serialization2.TypedSerializerKey
import app.support.toDeepLinkOpenable

fun TypedSerializerKey<*>.toDeepLinkAction(): Openable.DeepLinkOpenable = toDeepLinkOpenable()

@JvmName("deepLinkActionOf")
fun toDeepLinkAction(data: TypedSerializerKey<*>): Openable.DeepLinkOpenable = data.toDeepLinkOpenable()
