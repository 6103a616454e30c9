/*
 * Fetches a single image story by id through a network-only resource and maps the response DTO
 * into ImageStoryData. fetchFromNetwork supplies the raw DTO, and processResponse copies its
 * fields across.
 */
package imagestory.repository

import com.valbeto.features.imagestory.data.datasource.remote.ImageStoryDTO
import com.valbeto.features.imagestory.ui.model.ImageData
import imagestory.model.ImageStoryData
import imagestory2.ImageStoryMapper
import kotlinx.serialization.builtins.ListSerializer
import network.datasources.NetworkOnlyResource

class ImageStoryFetchResource(
    private val imageId: Long,
    private val repository: ImageStoryRepository
) :
    NetworkOnlyResource<ImageStoryDTO, ImageStoryData>() {

    override suspend fun processResponse(response: ImageStoryDTO): ImageStoryData {
        // The images field is rendered with toString and parsed again with the mapper's shared
        // Json, so that text must be a valid JSON list of ImageData or decoding throws.
        return ImageStoryData(
            imgStoryId = response.imgStoryId,
            shareUrl = response.shareUrl,
            count = response.count,
            images = ImageStoryMapper.json.decodeFromString(
                ListSerializer(ImageData.serializer()),
                response.images.toString()
            )
        )
    }

    override suspend fun fetchFromNetwork() = repository.imageStoryRemoteDataSource.imageStoryAPIService.getImageStory(
        imageId
    )

}
