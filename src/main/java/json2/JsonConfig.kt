/*
 * Shared kotlinx Json instance that accepts extra keys and non-strict input when decoding.
 */
package json2

import kotlinx.serialization.json.Json

object JsonConfig {
    val json = Json {
        ignoreUnknownKeys = true // Skip unknown or extra keys
        isLenient = true        // Allow lenient parsing
    }
}
