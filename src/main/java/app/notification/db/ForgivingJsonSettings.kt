/*
 * Json builder block that drops unknown keys and parses input leniently.
 */
package app.notification.db

import kotlinx.serialization.json.JsonBuilder

val ForgivingJsonSettings: (JsonBuilder).() -> Unit = {
    ignoreUnknownKeys = true
    isLenient = true
}
