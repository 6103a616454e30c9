/*
 * Holds one reusable JsonBuilder lambda for configuring kotlinx.serialization Json instances.
 */
package app.di4

import kotlinx.serialization.json.JsonBuilder

object JsonConfigurator {
    val JSON_CONFIG: JsonBuilder.() -> Unit = {
        ignoreUnknownKeys = true
        isLenient = true
    }
}
