/*
 * Room type converter for NotificationInfo.placeholders: a list of Placeholder stored as a JSON array.
 */
package app.analytics2

import androidx.room.TypeConverter
import com.valbeto.notification.model.Placeholder
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json

class PlaceholderListConverter {
    @TypeConverter
    fun fromList(list: MutableList<Placeholder>?): String? = list?.let { json.encodeToString(ListSerializer(Placeholder.serializer()), it) }

    @TypeConverter
    fun toList(value: String?): MutableList<Placeholder>? = value?.let { json.decodeFromString(ListSerializer(Placeholder.serializer()), it).toMutableList() }

    private val json = Json { ignoreUnknownKeys = true; isLenient = true }
}
