/*
 * Builds the text, image link and tracking options for sharing a video feed item. Two flags drive
 * every choice: whether the summary type is exactly "image" and whether the item has a story id.
 */
package videofeed

import app.config.getConfigValue
import app.domain.usecase.SuspendUseCase
import app.imageloader.Size
import app.share.ShareData
import app.share.ShareOptions
import app.share.ShareUtils
import app.support.DeepLinks
import app.videofeed2.VideoFeedItem
import kotlinx.coroutines.CoroutineDispatcher
import notification.tracking.NotificationEvents
import tracking3.TrackingData

class VideoShareUseCase
    constructor(
        dispatcher: CoroutineDispatcher,
        private val shareUtils: ShareUtils,
    ) : SuspendUseCase<VideoFeedItem, VideoShareData>(dispatcher) {
        override suspend fun execute(input: VideoFeedItem): VideoShareData {
            val videoFeedItem = input

            val videoSummary = videoFeedItem.videoSummary
            val isImage = videoSummary.type == "image"
            val isStory = videoFeedItem.storyId != null
            val message =
                when {
                    // Only standalone images, meaning an image with no story, use the configured
                    // template, with every "<applink>" replaced by the configured app URL.
                    isImage && !isStory -> getConfigValue<String>(DeepLinks.imageShareWithoutStoryTemplateKey)
                        .replace(
                            "<applink>",
                            getConfigValue<String>(DeepLinks.dbAppUrlKey),
                        )
                    else -> {
                        // Videos and story-linked images build the message from the header's slug
                        // and title, either of which is null when the header is missing.
                        val slug = videoFeedItem.header?.slug
                        val headline = videoFeedItem.header?.title
                        val slugHeadline = shareUtils.prependBoldPrefix(slug, headline.orEmpty())
                        // The category name falls back from displayName to nameEn, and is null
                        // when the item has no category.
                        NotificationEvents.buildShareMessage(
                            headLine = slugHeadline,
                            shareUrl = videoFeedItem.shareUri,
                            categoryName =
                                videoFeedItem.category?.displayName
                                    ?: videoFeedItem.category?.nameEn,
                        )
                    }
                }

            val size =
                if (isImage && !isStory) {
                    // Standalone images get the larger Size(512, …), and all other items get
                    // Size(256, …).
                    Size(512)
                } else {
                    Size(256)
                }

            // With the smart URL flag on, a story item shares no image URL; for example, flag on
            // with storyId 42 gives null, while flag on with no storyId still keeps
            // videoSummary.url.
            val resolvedDeepLink =
                if (getConfigValue<Boolean>(DeepLinks.shareSmartUrlKey) && isStory) {
                    null
                } else {
                    videoSummary.url
                }

            val shareTrackingData =
                ShareData(
                    text = message,
                    imageUrl = resolvedDeepLink,
                    filePath = null,
                )

            // A missing storyId becomes the text "null" in contentId, because toString is called
            // on the nullable value; contentType depends on isImage alone.
            val shareOptions =
                ShareOptions(
                    type = "NEWS",
                    imageSize = size,
                    trackingData =
                        TrackingData(
                            source = "Video Section",
                            contentType = if (isImage) "Image" else "Video",
                            destination = "Link + Text + Image",
                            contentId = videoFeedItem.storyId.toString(),
                            contentCategory = videoFeedItem.category?.nameEn,
                            contentTitle = videoSummary.caption,
                            authorName = videoFeedItem.author?.text,
                            publishedDatetime = videoFeedItem.publishTime.toString(),
                            shareMethod = if (videoFeedItem.shareIconHighlighted) "Highlighted" else "Default",
                        ),
                )

            return VideoShareData(shareTrackingData, shareOptions)
        }
    }
