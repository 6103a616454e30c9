/*
 * Models the two kinds of media preview a news item can open, each of which produces its own deep
 * link. A caller builds one of the data classes from a media component and the item's
 * ShareDataNews, then reads openable. The getter copies those fields into the matching deep-link
 * payload from the actions package and passes it to DeepLinks.toOpenable. Nothing is cached, so
 * every read of openable builds a new payload and converts it again.
 */
package com.valbeto.libraries.newscommonmodels.data.domain

import app.selvelio.VelsaVexPolymorphicSerializer
import com.valbeto.libraries.actions.data.Author
import com.valbeto.libraries.actions.data.CarouselPreviewDeepLinkData
import com.valbeto.libraries.actions.data.Category
import com.valbeto.libraries.actions.data.Header
import com.valbeto.libraries.actions.data.MediaPreviewImageDeepLinkData
import com.valbeto.libraries.actions.data.ShareDeepLinkData
import com.valbeto.libraries.actions.data.VideoDetailDeepLinkData
import com.valbeto.libraries.actions.data.VideoSummary
import com.valbeto.libraries.actions.data.VideoSummaryDeepLinkData
import com.valbeto.libraries.newscommonmodels.data.ShareDataNews
import com.valbeto.libraries.uicomponents.models.ImageUiComponent
import com.valbeto.libraries.uicomponents.models.VideoUiComponent
import app.deeplink6.Openable
import app.support.DeepLinks
import app.uicomponents.MediaComponent

sealed interface PreviewDeepLinkData {
    /**
     * Each implementation computes this on every read. For MediaPreviewDeepLinkData the read can
     * throw when the media component is neither an image nor a video.
     */
    val openable: Openable

    /**
     * Preview for a single image or video. isInline defaults to true and is passed to either
     * payload. widgetId, widgetIndex and widgetMediaType default to null and are read only by the
     * video branch, so they have no effect for images.
     */
    data class MediaPreviewDeepLinkData(
        val mediaUiComponent: MediaComponent,
        val shareData: ShareDataNews,
        val isInline: Boolean = true,
        val widgetId: Long? = null,
        val widgetIndex: Int? = null,
        val widgetMediaType: String? = null,
    ) : PreviewDeepLinkData {
        /**
         * Picks the payload by the runtime type of mediaUiComponent. An ImageUiComponent gives an
         * image preview whose share image is that image's own URL. A VideoUiComponent gives a
         * video-detail link. Any other MediaComponent makes every read of this getter throw
         * IllegalArgumentException. In the video branch a missing categoryId falls back to "-2",
         * and a missing English category name or author name falls back to an empty string. The
         * published date string is parsed into a date before it is passed on.
         */
        override val openable: Openable
            get() = when (mediaUiComponent) {
                is ImageUiComponent -> DeepLinks.toDeepLinkAction(
                    MediaPreviewImageDeepLinkData(
                        source = shareData.source,
                        caption = mediaUiComponent.title,
                        imageUrl = mediaUiComponent.url,
                        categoryName = shareData.categoryName,
                        categoryNameEn = shareData.categoryNameEn,
                        contentId = shareData.contentId,
                        contentTitle = shareData.contentTitle,
                        authorName = shareData.authorName,
                        contentType = shareData.contentType,
                        publishedDateTime = shareData.publishedDateTime,
                        share = ShareDeepLinkData(
                            thumbUrl = mediaUiComponent.url,
                            text = shareData.title,
                            url = shareData.sourceURL,
                            shareType = shareData.shareType
                        ),
                        isInline = isInline,
                        templateType = shareData.templateType
                    )
                )

                is VideoUiComponent -> DeepLinks.toDeepLinkAction(
                    VideoDetailDeepLinkData(
                        source = shareData.source,
                        videoSummaryDeepLinkData = VideoSummaryDeepLinkData(
                            storyId = shareData.contentId.toString(),
                            category = Category(
                                id = shareData.categoryId ?: "-2",
                                nameEn = shareData.categoryNameEn ?: "",
                                displayName = shareData.categoryName,
                                img = shareData.categoryImg
                            ),
                            author = Author(
                                text = shareData.authorName ?: "",
                                id = "-1"
                            ),
                            null,
                            video = VideoSummary(
                                caption = mediaUiComponent.title,
                                url = mediaUiComponent.url,
                                thumbUrl = mediaUiComponent.thumbUrl,
                                type = widgetMediaType
                            ),
                            time = VelsaVexPolymorphicSerializer.parseDate(shareData.publishedDateTime),
                            shareData.sourceURL,
                            false,
                            source = shareData.source,
                            header = Header(
                                title = shareData.title,
                            ),
                            mediaId = shareData.mediaId,
                        ),
                        subSource = shareData.subSource,
                        index = null,
                        isInline = isInline,
                        widgetId = widgetId,
                        widgetIndex = widgetIndex,
                    )
                )
                else -> throw IllegalArgumentException("cannot find deeplink for $mediaUiComponent")
            }
    }

    /**
     * Preview opened from a carousel. carouselSelectedIndex is passed to the payload unchanged.
     */
    data class CarouselMediaPreviewDeepLinkData(
        val mediaUiComponent: MediaComponent,
        val shareData: ShareDataNews,
        val carouselSelectedIndex: Int
    ) : PreviewDeepLinkData {
        /**
         * Unlike the single-media case, this getter never checks the component's concrete type, so
         * it accepts any MediaComponent without throwing. It uses only the component's url, as the
         * share image, and sends no inline flag or widget fields.
         */
        override val openable: Openable
            get() = DeepLinks.toDeepLinkAction(
                CarouselPreviewDeepLinkData(
                    source = shareData.source,
                    categoryName = shareData.categoryName,
                    categoryNameEn = shareData.categoryNameEn,
                    contentId = shareData.contentId,
                    contentTitle = shareData.contentTitle,
                    authorName = shareData.authorName,
                    contentType = shareData.contentType,
                    publishedDateTime = shareData.publishedDateTime,
                    templateType = shareData.templateType,
                    selectedPosition = carouselSelectedIndex,
                    share = ShareDeepLinkData(
                        thumbUrl = mediaUiComponent.url,
                        text = shareData.title,
                        url = shareData.sourceURL,
                        shareType = shareData.shareType
                    )
                )
            )
    }
}
