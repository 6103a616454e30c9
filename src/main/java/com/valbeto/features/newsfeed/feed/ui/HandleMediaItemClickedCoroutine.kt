/*
 * Handles a tap on a feed item's header media by sending its first video to the media preview
 * deep-link use case and posting the returned destination as an Event. When the header has no
 * video, it hands the tap to handleNewsClicked and returns without calling the preview use case.
 */
package com.valbeto.features.newsfeed.feed.ui

import com.valbeto.libraries.newscommonmodels.data.domain.PreviewDeepLinkData
import com.valbeto.libraries.newscommonmodels.feed.ui.model.NewsFeedParsedDataModel
import com.valbeto.libraries.uicomponents.models.VideoUiComponent
import event.Event
import app.network.result.Result
import app.ui.base.ScreenInfo

/**
 * Opens the media preview for the first video in the header media; falls back
 * to opening the news detail when there is no video.
 */
internal suspend fun NewsFeedViewModel.handleMediaItemClickedCoroutine(
    newsFeedDataModel: NewsFeedParsedDataModel,
    screenInfo: ScreenInfo,
    position: Int,
    templateId: String,
) {
    // firstOrNull returns the first VideoUiComponent, and the safe cast only narrows its type. An
    // empty media list and a list with no video both give null and take the fallback.
    val videoUiComponent = newsFeedDataModel.header.media.firstOrNull { mediaComponent ->
        mediaComponent is VideoUiComponent
    } as? VideoUiComponent ?: run {
        handleNewsClicked(position, newsFeedDataModel, screenInfo, templateId)
        return
    }
    // Unlike the gallery path, no widget id, click index or source type is set on this request.
    val result = mediaPreviewDeepLinkUseCase(
        PreviewDeepLinkData.MediaPreviewDeepLinkData(
            videoUiComponent = videoUiComponent,
            shareDataNews = getShareDataNews(
                screenInfo = screenInfo,
                newsFeedDataModel = newsFeedDataModel,
                videoUiComponent = videoUiComponent
            ),
            shouldAutoPlay = false
        )
    )
    if (result is Result.Success) {
        _navigationOpenableLiveData.value = Event(result.data)
    }
}
