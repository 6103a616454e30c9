/*
 * Opens a tapped feed item as a media preview when its header holds a video. Otherwise it falls
 * back to normal feed-click handling. A successful deep-link result becomes a one-shot navigation
 * event.
 */
package com.valbeto.features.newsfeed.detail.ui

import com.valbeto.libraries.newscommonmodels.data.domain.PreviewDeepLinkData
import com.valbeto.libraries.newscommonmodels.feed.ui.model.NewsFeedParsedDataModel
import com.valbeto.libraries.uicomponents.models.VideoUiComponent
import event.Event
import app.network.result.Result

internal suspend fun NewsDetailViewModel.handleMediaPreviewFeedClick(
    newsFeedParsedDataModel: NewsFeedParsedDataModel,
) {
    // Only the first video among the header media is used, and other media kinds are skipped.
    val videoComponent = newsFeedParsedDataModel.header.media.firstOrNull {
        it is VideoUiComponent
    } as? VideoUiComponent

    // Items without a video take the plain click path and never call the preview use case.
    if (videoComponent == null) {
        handleNewsFeedClicked(newsFeedParsedDataModel)
        return
    }

    // the leading share-data parameters keep their defaults
    val previewShareDataNews = getPreviewShareDataNews(
        newsFeedParsedDataModel = newsFeedParsedDataModel,
        videoUiComponent = videoComponent,
    )
    val mediaPreviewParams = PreviewDeepLinkData.MediaPreviewDeepLinkData(videoComponent, previewShareDataNews, false)

    val result = mediaPreviewDeepLinkUseCase(mediaPreviewParams)
    // A failed lookup leaves navigation unchanged.
    if (result is Result.Success) {
        _navigationLiveData.value = Event(result.data)
    }
}
