/*
 * Builder block for Json: unknown keys ignored, nonstandard JSON syntax accepted.
 */
package app.notification.db

import kotlinx.serialization.json.JsonBuilder

val TolerantJsonSettings: (JsonBuilder).() -> Unit = {
    ignoreUnknownKeys = true
    isLenient = true
}
