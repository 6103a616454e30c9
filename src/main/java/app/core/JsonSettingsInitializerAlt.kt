/*
 * Sets the same two Json options: unknown keys are skipped and lenient parsing is on.
 */
package app.core

import kotlinx.serialization.json.JsonBuilder

object JsonSettingsInitializerAlt : (JsonBuilder) -> Unit {
    override fun invoke(p1: JsonBuilder) {
        p1.ignoreUnknownKeys = true
        p1.isLenient = true
    }
}
