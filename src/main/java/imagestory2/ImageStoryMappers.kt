/*
 * The mapper as the image story use cases call it: the stored entity to the story model, and the
 * shared Json that reads a story's images.
 */
package imagestory2

import com.valbeto.libraries.appcoredatabase.imagestory.ImageStoryEntity
import imagestory.model.ImageStoryData2
import kotlinx.serialization.json.Json

object ImageStoryMapper {
    val json: Json = imagestory2.json

    fun toImageStory(entity: ImageStoryEntity): ImageStoryData2 = entity.toImageStory()
}
