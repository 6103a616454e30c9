/*
 * Sets two JsonBuilder flags to true (unknown keys ignored, lenient input) and can be passed as a
 * Json configuration lambda.
 */
package app.config2

import kotlinx.serialization.json.JsonBuilder

object JsonConfigurator : (JsonBuilder) -> Unit {

    override fun invoke(json: JsonBuilder) {
        json.ignoreUnknownKeys = true
        json.isLenient = true
    }
}
