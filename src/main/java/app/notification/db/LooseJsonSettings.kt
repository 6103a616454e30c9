/*
 * Builder block for Json that tolerates unknown keys and lenient syntax.
 */
package app.notification.db

import kotlinx.serialization.json.JsonBuilder

val LooseJsonSettings: (JsonBuilder).() -> Unit = {
    ignoreUnknownKeys = true
    isLenient = true
}
