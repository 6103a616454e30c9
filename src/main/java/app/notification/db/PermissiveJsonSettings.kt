/*
 * Json builder settings that ignore unknown keys and enable lenient parsing.
 */
package app.notification.db

import kotlinx.serialization.json.JsonBuilder

val PermissiveJsonSettings: (JsonBuilder).() -> Unit = {
    ignoreUnknownKeys = true
    isLenient = true
}
