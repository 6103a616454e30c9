/*
 * Builds a kotlinx.serialization Json from a builder block such as app.notification.db.JsonSettings.config.
 */
package app.json

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonBuilder

object JsonProvider {
    fun create(config: JsonBuilder.() -> Unit): Json = Json(builderAction = config)
}
