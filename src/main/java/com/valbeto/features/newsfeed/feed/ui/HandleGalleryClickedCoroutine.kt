/*
 * Builds a video preview request from a tapped gallery item and asks the media preview deep-link
 * use case for a destination. On success, it posts that destination to the view model's navigation
 * live data, wrapped in an Event. The request also carries the widget id, the item's index within
 * the widget and the summary type, and sets autoplay to false.
 */
package com.valbeto.features.newsfeed.feed.ui

import com.valbeto.libraries.newscommonmodels.data.domain.PreviewDeepLinkData
import com.valbeto.libraries.newscommonmodels.feedwidget.videoimagegallery.models.GalleryFeedItem
import com.valbeto.libraries.newscommonmodels.feedwidget.videoimagegallery.ui.GalleryItem
import com.valbeto.libraries.uicomponents.models.VideoUiComponent
import event.Event
import app.network.result.Result
import app.ui.base.ScreenInfo

/**
 * Opens the media preview for the video of a clicked gallery item.
 */
internal suspend fun NewsFeedViewModel.handleGalleryClickedCoroutine(
    galleryItem: GalleryItem,
    screenInfo: ScreenInfo,
    galleryFeedItem: GalleryFeedItem,
    itemPositionInWidget: Int,
) {
    // The video summary's url, thumbnail, caption and duration are copied field for field into the
    // UI video model that the preview request takes.
    val videoUiComponent = galleryItem.videoSummary.run {
        VideoUiComponent(
            videoUrl = url,
            thumbnailUrl = thumbUrl,
            title = caption,
            duration = duration
        )
    }
    val result = mediaPreviewDeepLinkUseCase(
        PreviewDeepLinkData.MediaPreviewDeepLinkData(
            videoUiComponent = videoUiComponent,
            shareDataNews = getShareDataNewsForGallery(screenInfo = screenInfo, galleryItem = galleryItem),
            shouldAutoPlay = false,
            widgetId = galleryFeedItem.id,
            indexClickedFrom = itemPositionInWidget,
            widgetSource = galleryItem.videoSummary.type,
        )
    )
    // Any result other than Success is dropped, so navigation does not change and no error is
    // shown.
    if (result is Result.Success) {
        _navigationOpenableLiveData.value = Event(result.data)
    }
}
