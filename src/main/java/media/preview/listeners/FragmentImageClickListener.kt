/*
 * Turns a tap on a gallery image into a share of that image. The share text comes from the
 * fragment's deep link data. The tap is forwarded to an extension on the fragment, which builds
 * ShareData from the tapped item's url. It then launches in the view model's scope: it sets
 * showShareProgress to a true Event, suspends while the share runs, and sets it back to false. The
 * view model extension adds fixed options: a 512 image size, and tracking fields from the deep
 * link, the tapped url and the current screen info.
 */
package media.preview.listeners

import androidx.lifecycle.viewModelScope
import app.imageloader.Size
import app.share.ShareData
import app.share.ShareManager
import app.share.ShareOptions
import notification.tracking.NotificationEvents.buildShareMessage
import com.valbeto.features.mediapreview.ui.FullImageGalleryFragment
import com.valbeto.libraries.uicomponents.models.ImageUiComponent
import event.Event
import kotlinx.coroutines.launch
import tracking3.TrackingData

internal class FragmentImageClickListener(private val fragment: FullImageGalleryFragment) :
    ImageGalleryAdapter.ImageClickListener {

    override fun onImageClick(item: ImageUiComponent) {
        fragment.onImageClick(item)
    }

    private fun FullImageGalleryFragment.onImageClick(item: ImageUiComponent) {
        val data = gvm.previewDeepLinkData
        val shareData = ShareData(
            text = buildShareMessage(data.share.text, data.share.url, data.categoryName),
            imageUrl = item.url,
            null
        )
        // The work runs in the view model's scope rather than the fragment's, so it is tied to the
        // view model's lifetime.
        gvm.viewModelScope.launch {
            // Both progress updates copy the current state. If uiStateLiveData held null, the copy
            // is null and the value stays null.
            gvm.uiStateLiveData.value =
                gvm.uiStateLiveData.value?.copy(showShareProgress = Event(true))
            gvm.share(shareData, item)
            gvm.uiStateLiveData.value =
                gvm.uiStateLiveData.value?.copy(showShareProgress = Event(false))
        }
    }

    private suspend fun FullImageGalleryViewModel.share(data: ShareData, item: ImageUiComponent) {
        ShareManager.share(
            context = appContext,
            shareData = data,
            options = ShareOptions(
                imageSize = Size(512),
                trackingData = TrackingData(
                    source = screenInfo.current,
                    contentId = previewDeepLinkData.contentId,
                    contentCategory = previewDeepLinkData.categoryNameEn,
                    contentTitle = previewDeepLinkData.contentTitle,
                    authorName = previewDeepLinkData.authorName,
                    contentType = previewDeepLinkData.contentType,
                    publishedDatetime = previewDeepLinkData.publishedDateTime,
                    shareMethod = "Link + Text + Image",
                    entityUrl = item.url,
                    subSource = "Inline Image",
                )
            )
        )
    }

}
