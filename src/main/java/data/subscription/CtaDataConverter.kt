/*
 * Room type converter that stores a list of CTA entities as one JSON text column; a null list is
 * written as an empty string, and a null or blank column reads back as null.
 */
package data.subscription

import androidx.room.TypeConverter
import com.valbeto.libraries.appcoredatabase.subscriptioncommons.CtaDataEntity
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json

class CtaDataConverter {
    /**
     * Unknown keys are skipped, so rows holding extra fields still decode.
     */
    private val json = Json {
        ignoreUnknownKeys = true
        isLenient = true
    }

    @TypeConverter
    fun encodeCtaList(list: List<CtaDataEntity>?): String {
        return if (list != null) {
            json.encodeToString(ListSerializer(CtaDataEntity.serializer()), list)
        } else {
            ""
        }
    }

    @TypeConverter
    fun decodeCtaList(value: String?): List<CtaDataEntity>? {
        return if (value.isNullOrBlank()) {
            null
        } else {
            json.decodeFromString(ListSerializer(CtaDataEntity.serializer()), value)
        }
    }
}
