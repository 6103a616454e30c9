/*
 * The Json settings the sticky notification scheduler encodes a NotificationInfo with: unknown keys
 * are dropped and input is read leniently, as in the other builder blocks of this package.
 */
package app.notification.db

import kotlinx.serialization.json.JsonBuilder

object JsonSettings {
    val config: JsonBuilder.() -> Unit = LooseJsonSettings
}
