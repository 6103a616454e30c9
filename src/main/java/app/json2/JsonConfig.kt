/*
 * Holds the shared DEFAULT_ID constant, which is zero.
 */
package app.json2

import kotlinx.serialization.json.Json

object JsonConfig {

    init {
        Json {
            ignoreUnknownKeys = true
            isLenient = true
        }
    }

    const val DEFAULT_ID = 0
}
