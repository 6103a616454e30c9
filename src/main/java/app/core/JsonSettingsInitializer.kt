/*
 * Configures a Json builder to ignore unknown keys and accept lenient input.
 */
package app.core

import kotlinx.serialization.json.JsonBuilder

object JsonSettingsInitializer: (JsonBuilder) -> Unit {
    override fun invoke(p1: JsonBuilder) {
        p1.ignoreUnknownKeys = true
        p1.isLenient = true
    }
}
