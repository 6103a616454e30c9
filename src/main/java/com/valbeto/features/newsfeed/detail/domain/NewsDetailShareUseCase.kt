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

class NewsDetailShareUseCase(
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
                    articleTitle = shareUtils.prependBoldPrefix(it.header.slug, it.header.title),
                    articleUrl = it.shareUri,
                    imageUrl = when (val media = it.header.media.getOrNull(0)) {
                        is ImageUiComponent -> media.url
                        is VideoUiComponent -> media.thumbnailUrl ?: media.url
                        else -> null
                    },
                    categoryId = it.category?.id.toString(),
                    categoryName = it.category?.displayName,
                    categoryNameEn = it.category?.nameEn,
                    categoryImg = it.category?.img,
                    shareImageSize = imageSize,
                    shareType = shareType,
                    source = source,
                    articleId = it.storyId.toString(),
                    articleTextContent = it.header.title,
                    articleAuthor = it.author?.text,
                    articleStoryType = TEXT_TYPE,
                    articlePublishedOn = formatIso8601(it.publishTime),
                    articleType = it.templateType,
                )
            } ?: ShareDataNews(
                articleTitle = shareInfo.newsDetailDeepLinkData.title,
                articleUrl = shareInfo.newsDetailDeepLinkData.shareUri,
                imageUrl = shareInfo.newsDetailDeepLinkData.imageUrl,
                categoryId = shareInfo.newsDetailDeepLinkData.categoryId,
                categoryName = shareInfo.newsDetailDeepLinkData.categoryName,
                categoryNameEn = shareInfo.newsDetailDeepLinkData.categoryNameEn,
                categoryImg = shareInfo.newsDetailDeepLinkData.categoryImg,
                shareImageSize = imageSize,
                shareType = shareType,
                source = source,
                articleId = shareInfo.newsDetailDeepLinkData.storyId,
                articleTextContent = shareInfo.newsDetailDeepLinkData.title,
                articleAuthor = shareInfo.newsDetailDeepLinkData.author,
                articleStoryType = TEXT_TYPE,
                articlePublishedOn = shareInfo.newsDetailDeepLinkData.publishTime,
                articleType = shareInfo.newsDetailDeepLinkData.templateType,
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
