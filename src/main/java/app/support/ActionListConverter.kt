/*
 * Room type converter for NotificationInfo.actionList: a list of Actions stored as a JSON array.
 */
package app.support

import androidx.room.TypeConverter
import com.valbeto.notification.model.Actions
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json

class ActionListConverter {
    @TypeConverter
    fun fromList(list: List<Actions>?): String? = list?.let { json.encodeToString(ListSerializer(Actions.serializer()), it) }

    @TypeConverter
    fun toList(value: String?): List<Actions>? = value?.let { json.decodeFromString(ListSerializer(Actions.serializer()), it) }

    private val json = Json { ignoreUnknownKeys = true; isLenient = true }
}
