/*
 * Holds one image story: id, optional share URL, count and images.
 */
package imagestory.model

import com.valbeto.features.imagestory.ui.model.ImageData

data class ImageStory(
    val imgStoryId: Long,
    val shareUrl: String?,
    val count: Int,
    val images: List<ImageData>,
)
