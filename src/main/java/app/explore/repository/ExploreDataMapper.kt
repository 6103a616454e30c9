/*
 * Converts explore database entities into ExploreData for ExploreDataFlow. The entity's imageUrl
 * text is parsed as Meta JSON.
 */
package app.explore.repository

import com.valbeto.features.explore.data.repository.ExploreData
import com.valbeto.features.explore.data.repository.Meta
import com.valbeto.libraries.appcoredatabase.explore.ExploreDataEntity
import kotlinx.serialization.json.Json

object ExploreDataMapper {

    /**
     * Unknown keys are ignored and lenient parsing is allowed, so extra fields or loosely quoted
     * JSON in the stored text still decode.
     */
    private val json = Json {
        ignoreUnknownKeys = true
        isLenient = true
    }

    fun toExploreData(entity: ExploreDataEntity): ExploreData {
        return ExploreData(
            id = entity.exploreId,
            nameEn = entity.nameEn,
            displayName = entity.displayName,
            meta = entity.imageUrl?.let {
                // A null imageUrl gives null meta. Text that is not valid Meta JSON makes the
                // decode throw.
                json.decodeFromString<Meta>(Meta.serializer(), it)
            }
        )
    }
}
