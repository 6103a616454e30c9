/*
 * Room type converter that decodes a JSON array string into a list of longs; null or blank text
 * yields null.
 */
package app.converters

import androidx.room.TypeConverter
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json

class LongListConverter {
    @JvmField
    val json = Json { ignoreUnknownKeys = true; coerceInputValues = true }

    @TypeConverter
    fun toLongList(s: String?): List<Long>? =
        if (s.isNullOrBlank()) null else json.decodeFromString(s)
}
