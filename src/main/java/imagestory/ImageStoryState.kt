/*
 * Models the three states of a story widget load: a story list, an error with an optional HTTP
 * code, or loading.
 */
package imagestory

import imagestory.model.ImageStoryData2

sealed class ImageStoryState {
    data class ImageStoryData(
        val imageStoryWidgetData: List<ImageStoryData2>
    ) : ImageStoryState()

    data class ImageStoryError(
        val errorCode: Int?,
        val exception: Throwable
    ) : ImageStoryState()

    object Loading : ImageStoryState()
}
