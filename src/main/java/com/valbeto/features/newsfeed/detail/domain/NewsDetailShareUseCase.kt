/*
 * Builds the ShareDataNews payload for sharing an article from one of two sources. When a loaded
 * NewsDetail is present, fields are taken from it and converted as needed. Otherwise it falls back
 * to the deep-link data, whose values are passed through unchanged. The image size, share type and
 * source always come straight from ShareInfo, and the story type is always the fixed text-article
 * label.
 */
package com.valbeto.features.newsfeed.detail.domain

import com.valbeto.libraries.newscommonmodels.data.ShareDataNews
import com.valbeto.libraries.uicomponents.models.ImageUiComponent
import com.valbeto.libraries.uicomponents.models.VideoUiComponent
import share.ShareUtils
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

internal class NewsDetailShareUseCase(
    private val shareUtils: ShareUtils,
) {

    /**
     * The loaded detail wins whenever newsDetail is non-null. The deep-link branch only runs when
     * it is null, for example when sharing before the article has loaded.
     */
    operator fun invoke(shareInfo: ShareInfo): ShareDataNews =
        with(shareInfo) {
            newsDetail?.let {
                // Titles go through shareUtils.prependBoldPrefix with the slug and title. The
                // numeric storyId becomes a string, and publishTime becomes an ISO-8601 UTC
                // string, so both match the string fields of the deep-link branch.
                ShareDataNews(
                    title = shareUtils.prependBoldPrefix(it.header.slug, it.header.title),
                    sourceURL = it.shareUri,
                    imageUrl = when (val media = it.header.media.getOrNull(0)) {
                        is ImageUiComponent -> media.url
                        is VideoUiComponent -> media.thumbUrl ?: media.url
                        else -> null
                    },
                    categoryId = it.category?.id?.toString(),
                    categoryName = it.category?.displayName,
                    categoryNameEn = it.category?.nameEn,
                    categoryImg = it.category?.img,
                    imageSize = imageSize,
                    shareType = shareType,
                    source = source,
                    contentId = it.storyId.toString(),
                    contentTitle = it.header.title,
                    authorName = it.author?.text,
                    contentType = TEXT_TYPE,
                    publishedDateTime = formatIso8601(it.publishTime),
                    templateType = it.templateType,
                )
            } ?: ShareDataNews(
                title = shareInfo.newsDetailDeepLinkData.title,
                sourceURL = shareInfo.newsDetailDeepLinkData.sourceURL,
                imageUrl = shareInfo.newsDetailDeepLinkData.imageURL,
                categoryId = shareInfo.newsDetailDeepLinkData.catId,
                categoryName = shareInfo.newsDetailDeepLinkData.catDisplayName,
                categoryNameEn = shareInfo.newsDetailDeepLinkData.catEnName,
                categoryImg = shareInfo.newsDetailDeepLinkData.catImg,
                imageSize = imageSize,
                shareType = shareType,
                source = source,
                contentId = shareInfo.newsDetailDeepLinkData.storyId,
                contentTitle = shareInfo.newsDetailDeepLinkData.title,
                authorName = shareInfo.newsDetailDeepLinkData.authorName,
                contentType = TEXT_TYPE,
                publishedDateTime = shareInfo.newsDetailDeepLinkData.publishedDateTime,
                templateType = shareInfo.newsDetailDeepLinkData.templateID,
            )
        }

    companion object {
        private const val TEXT_TYPE = "Text Article"

        // Formats the date as ISO 8601 in UTC, with a new formatter on each call
        private fun formatIso8601(date: Date): String {
            // Locale.ENGLISH keeps the digits ASCII on any device locale. The pattern has no
            // milliseconds or zone suffix, so the UTC meaning is implied, not written.
            val format: DateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH)
            format.timeZone = TimeZone.getTimeZone("UTC")
            return format.format(date)
        }
    }
}
