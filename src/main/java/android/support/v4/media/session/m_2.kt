/*
 * App code that R8 placed in a library package: decodes a screen's deep-link data from the
 * arguments that navigation built from its dbapp:// link, as BundleLazy does; and joins a log
 * line's text around a number.
 */
package android.support.v4.media.session

import android.os.Bundle
import app.bundle.BundleArgumentDecoder
import kotlinx.serialization.DeserializationStrategy

object m_2 {
    fun <T> b(bundle: Bundle, deserializer: DeserializationStrategy<T>): T =
        deserializer.deserialize(BundleArgumentDecoder(bundle))

    @JvmStatic
    fun c(prefix: String, value: Int, suffix: String): String = prefix + value + suffix
}
