/*
 * Room type converter of a list of ints to one text column (a JSON array) and back; a blank column
 * reads as null.
 */
package converters

import androidx.room.TypeConverter
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

class IntListTypeConverter {
    @TypeConverter
    fun fromList(list: List<Int>?): String = list?.let { Json.encodeToString(it) } ?: ""

    @TypeConverter
    fun toList(value: String?): List<Int>? = value?.takeIf { it.isNotBlank() }?.let { Json.decodeFromString<List<Int>>(it) }
}
