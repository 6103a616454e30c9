/*
 * Shared Json builder settings that ignore unknown keys and coerce unusable input values to
 * property defaults.
 */
package app.core

import kotlinx.serialization.json.JsonBuilder

val JsonConfig: JsonBuilder.() -> Unit = {
    ignoreUnknownKeys = true
    coerceInputValues = true
}
