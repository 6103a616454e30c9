/*
 * An in-app deep-link model as the Openable that NavigationHelper opens.
 */
package util

import app.deeplink6.Openable
import app.serialization2.TypedSerializerKey
import app.support.toDeepLinkOpenable

object ActionMapper {
    fun toAction(data: TypedSerializerKey<*>): Openable = data.toDeepLinkOpenable()
}
