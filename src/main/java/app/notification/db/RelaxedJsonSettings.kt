/*
 * Json builder settings that skip unknown keys and accept lenient input.
 */
package app.notification.db

import kotlinx.serialization.json.JsonBuilder

val RelaxedJsonSettings: (JsonBuilder).() -> Unit = {
    ignoreUnknownKeys = true
    isLenient = true
}
