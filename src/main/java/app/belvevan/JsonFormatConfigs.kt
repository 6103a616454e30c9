/*
 * The Json settings BelveVanDao2 writes and reads a city's edition-code column with: keys the
 * reader does not know are skipped.
 */
package app.belvevan

import kotlinx.serialization.json.JsonBuilder

object EncodeFormatConfig : (JsonBuilder) -> Unit {
    override fun invoke(builder: JsonBuilder) {
        builder.ignoreUnknownKeys = true
    }
}

object DecodeFormatConfig : (JsonBuilder) -> Unit {
    override fun invoke(builder: JsonBuilder) {
        builder.ignoreUnknownKeys = true
    }
}
