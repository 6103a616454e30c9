/*
 * Exposes one shared Json instance so every caller decodes with the same settings.
 */
package app.json

import kotlinx.serialization.json.Json

object JsonSerializers {
  val JSON = Json {
    // Keys in the input that no property matches are skipped rather than making decoding fail.
    ignoreUnknownKeys = true
    // Lenient mode also accepts unquoted keys and string values.
    isLenient = true
  }
}
