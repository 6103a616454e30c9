/*
 * Shares a preview video through ShareManager, showing share progress in the view model's UI state
 * while the suspend call runs. The share options carry the deep link's share type and tracking
 * details.
 */
package media.preview.listeners

import app.imageloader.Size as Size2
import app.share.ShareData
import app.share.ShareManager
import app.share.ShareOptions
import tracking3.TrackingData
import com.valbeto.libraries.actions.data.MediaPreviewVideoDeepLinkData

internal suspend fun shareVideoCoroutine(
    viewModel: MediaPreviewVideoViewModel,
    shareData: ShareData,
    mediaPreviewVideoDeepLinkData: MediaPreviewVideoDeepLinkData
) {
    with(viewModel) {
        // If the UI state is null, copy is skipped and the state stays null.
        _uiState.value = _uiState.value?.copy(showShareProgress = true)

        ShareManager.share(
            context = appContext,
            shareData = shareData,
            options = ShareOptions(
                type = mediaPreviewVideoDeepLinkData.share.shareType,
                imageSize = Size2(512),
                trackingData = TrackingData(
                    source = mediaPreviewVideoDeepLinkData.source,
                    contentId = mediaPreviewVideoDeepLinkData.contentId,
                    contentCategory = mediaPreviewVideoDeepLinkData.categoryNameEn,
                    contentTitle = mediaPreviewVideoDeepLinkData.contentTitle,
                    authorName = mediaPreviewVideoDeepLinkData.authorName,
                    contentType = mediaPreviewVideoDeepLinkData.contentType,
                    publishedDatetime = mediaPreviewVideoDeepLinkData.publishedDateTime,
                    //Destination fixed to "Link + Text + Image"
                    destination = "Link + Text + Image",
                ),
            ),
        )

        // The progress flag is cleared only after ShareManager.share returns.
        _uiState.value = _uiState.value?.copy(showShareProgress = false)
    }
}
