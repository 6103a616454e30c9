/*
 * Sets two JsonBuilder flags to true and can be passed as a Json configuration lambda.
 */
package app.config2

import kotlinx.serialization.json.JsonBuilder

object JsonConfigurator : (JsonBuilder) -> Unit {

    override fun invoke(json: JsonBuilder) {
        json.b = true
        json.c = true
    }
}
