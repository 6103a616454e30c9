/*
 * Shares an image from the media preview screen and shows progress while it runs. It sets
 * showShareProgress to true and builds options from the deep link with a 512 image size. It then
 * suspends in ShareManager.share and clears the flag afterwards.
 */
package media.preview.listeners

import app.imageloader.Size
import app.share.ShareData
import app.share.ShareManager
import app.share.ShareOptions
import com.valbeto.libraries.actions.data.MediaPreviewImageDeepLinkData
import tracking3.TrackingData

internal suspend fun shareMediaImage(
    gvm: MediaPreviewImageViewModel,
    shareData: ShareData,
    deepLinkData: MediaPreviewImageDeepLinkData
) {
    // Both updates assign LiveData.value directly, so this must be called on the main thread.
    gvm.uiStateLiveData.value = gvm.uiStateLiveData.value?.copy(showShareProgress = true)
    val shareOptions = ShareOptions(
        imageSize = Size(512),
        trackingData = TrackingData(
            source = deepLinkData.source,
            contentId = deepLinkData.contentId,
            contentCategory = deepLinkData.categoryNameEn,
            contentTitle = deepLinkData.contentTitle,
            authorName = deepLinkData.authorName,
            contentType = deepLinkData.contentType,
            publishedDatetime = deepLinkData.publishedDateTime,
            shareMethod = "Link + Text + Image"
        )
    )
    ShareManager.share(gvm.appContext, shareData, shareOptions)
    gvm.uiStateLiveData.value = gvm.uiStateLiveData.value?.copy(showShareProgress = false)
}
