/*
 * Turns a feed video story into an openable deep-link action for the video feed screen. A caller
 * passes a Parameter with the item's position, an optional story and a sub-source. execute wraps
 * these in VideoFeedDeepLinkData, converting the story into summary data through a private
 * extension, and hands the result to AppBridge. The feed data and the nested summary both record
 * the current screen from screenInfo as their previous screen.
 */
package com.valbeto.libraries.newscommonmodels.data.domain

import app.deeplink6.Openable
import app.domain.usecase.SuspendUseCase
import app.support.DeepLinks as AppBridge
import app.ui.base.ScreenInfo
import com.valbeto.libraries.actions.data.Author
import com.valbeto.libraries.actions.data.Category
import com.valbeto.libraries.actions.data.Header
import com.valbeto.libraries.actions.data.Location
import com.valbeto.libraries.actions.data.VideoFeedDeepLinkData
import com.valbeto.libraries.actions.data.VideoSummary
import com.valbeto.libraries.actions.data.VideoSummaryDeepLinkData
import com.valbeto.libraries.newscommonmodels.feed.models.feeditems.VideoStory
import kotlinx.coroutines.CoroutineDispatcher

class VideoStoryDeepLinkUseCase(
    dispatcher: CoroutineDispatcher,
    private val screenInfo: ScreenInfo,
) : SuspendUseCase<VideoStoryDeepLinkUseCase.Parameter, Openable>(dispatcher) {

    /**
     * When videoStory is null, the deep link still carries the position and subSource but has no
     * summary data.
     */
    override suspend fun execute(parameter: Parameter): Openable {
        return AppBridge.toDeepLinkAction(
            VideoFeedDeepLinkData(
                source = screenInfo.current,
                videoSummaryDeepLinkData = parameter.videoStory?.toVideoSummaryDeepLinkData(),
                subSource = parameter.subSource,
                index = parameter.position
            ),
        )
    }

    data class Parameter(
        val position: Int,
        val videoStory: VideoStory?,
        val subSource: String,
    )

    /**
     * Copies feed-model fields into the action library's types. The numeric ids for story, author
     * and location become strings. A null category, author, location or header stays null rather
     * than getting a default.
     */
    private fun VideoStory.toVideoSummaryDeepLinkData(): VideoSummaryDeepLinkData {
        /**
         * Publish time uses videoPublishedTime first, then modifiedTime, then publishTime, so a
         * story with all three set reports the video time.
         */
        return VideoSummaryDeepLinkData(
            storyId = storyId.toString(),
            category = category?.run {
                Category(
                    id = id,
                    nameEn = nameEn,
                    displayName = displayName,
                    img = img
                )
            },
            author = author?.run {
                Author(
                    id = id.toString(),
                    text = text
                )
            },
            location = location?.run {
                Location(
                    id = id.toString(),
                    text = text
                )
            },
            video = VideoSummary(
                caption = videoSummary.caption,
                url = videoSummary.url,
                thumbUrl = videoSummary.thumbUrl
            ),
            time = videoPublishedTime ?: modifiedTime ?: publishTime,
            shareUrl = shareUri,
            source = screenInfo.current,
            header = header?.run {
                Header(
                    title = this.title,
                    slug = this.slug
                )
            }
        )
    }
}
