/*
 * Builder block for Json that ignores unknown keys and parses leniently.
 */
package app.notification.db

import kotlinx.serialization.json.JsonBuilder

val LenientJsonSettings: (JsonBuilder).() -> Unit = {
    ignoreUnknownKeys = true
    isLenient = true
}
