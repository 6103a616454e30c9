/*
 * Turns a stored image story entity into ImageStoryData2 by copying its fields and decoding its
 * images JSON string into a list of ImageData.
 */
package imagestory2

import com.valbeto.features.imagestory.ui.model.ImageData
import com.valbeto.libraries.appcoredatabase.imagestory.ImageStoryEntity
import imagestory.model.ImageStoryData2
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json

/**
 * Unknown keys are skipped and lenient syntax is accepted, but malformed JSON still throws from
 * decodeFromString.
 */
internal val json = Json {
    ignoreUnknownKeys = true
    isLenient = true
}

fun ImageStoryEntity.toImageStory(): ImageStoryData2 =
    ImageStoryData2(
        imgStoryId = imgStoryId,
        shareUrl = shareUrl,
        count = count,
        images = json.decodeFromString(ListSerializer(ImageData.serializer()), images),
    )
