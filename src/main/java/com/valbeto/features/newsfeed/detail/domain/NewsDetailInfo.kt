/*
 * Pairs a story's detail with its optional activity counts and related-article feed items.
 */
package com.valbeto.features.newsfeed.detail.domain

import com.valbeto.libraries.newscommonmodels.detail.data.Author
import com.valbeto.libraries.newscommonmodels.detail.data.Category
import com.valbeto.libraries.newscommonmodels.detail.data.Header
import com.valbeto.libraries.newscommonmodels.detail.data.Location
import com.valbeto.libraries.newscommonmodels.detail.data.NewsDetailData
import com.valbeto.libraries.newscommonmodels.feed.ui.model.ActivityCounts
import com.valbeto.libraries.newscommonmodels.feed.ui.model.NewsFeedParsedDataModel
import com.valbeto.libraries.newscommonmodels.models.NewsPreview

data class NewsDetailInfo(
    val newsDetail: NewsDetail,
    val activityCounts: ActivityCounts? = null,
    val relatedArticles: List<NewsFeedParsedDataModel>,
)

/*
 * Converts the two article sources into one NewsDetail domain model: a lightweight feed preview
 * and a fully fetched detail payload. The preview path builds only what a preview holds. It
 * rebuilds category, author and location as detail types and copies the header with isFullData set
 * to false. The fetched path copies every field one-to-one. Callers can tell partial from complete
 * data by the header flag alone.
 */

/**
 * Used when only the feed card is at hand, so the detail screen can draw a header before the full
 * article arrives.
 */
suspend fun NewsPreview.toNewsDetail(): NewsDetail {
    // Fields that a preview never carries are reset here. templateContent is empty, promptExecuted
    // is false, and the prompt, paywall, lock, blog, video summary and refresh token are all null.
    // A missing category, author or location stays null instead of becoming an empty object.
    return NewsDetail(
        storyId = this.storyId,
        templateType = this.templateType,
        shareUri = this.shareUri,
        publishTime = this.publishTime,
        modifiedTime = this.modifiedTime,
        videoPublishedTime = this.videoPublishedTime,
        category = this.category?.let {
            // Field-by-field copy into the detail Category type, since the preview holds its own
            // category type.
            Category(
                id = it.id,
                nameEn = it.nameEn,
                displayName = it.displayName,
                color = it.color,
                img = it.img,
            )
        },
        author = this.author?.let { Author(it.id, it.text) },
        location = this.location?.let { Location(it.id, it.text) },

        // TODO: Its partial data. Make it compact.
        header = Header(
            media = this.header.media,
            templateMedia = this.header.templateMedia,
            carouselPreview = this.header.carouselPreview,
            title = this.header.title,
            slug = this.header.slug,
            tag = this.header.tag,
            subHead = this.header.subHead,
            isFullData = false,
        ),
        templateContent = emptyList(),
        videoSummary = null,
        prompt = null,
        articleLockType = null,
        promptExecuted = false,
        paywallStats = null,
        podcast = podcast,
        blog = null,
        storyRefreshToken = null,
    )
}

/**
 * A straight pass-through of the fetched payload, with no field dropped or defaulted. The header,
 * and with it its isFullData value, comes from the source unchanged.
 */
suspend fun NewsDetailData.toNewsDetail(): NewsDetail {
    return NewsDetail(
        storyId = storyId,
        templateType = templateType,
        shareUri = shareUri,
        publishTime = publishTime,
        modifiedTime = modifiedTime,
        videoPublishedTime = videoPublishedTime,
        category = category,
        author = author,
        location = location,
        header = header,
        templateContent = templateContent,
        videoSummary = videoSummary,
        prompt = prompt,
        articleLockType = articleLockType,
        promptExecuted = promptExecuted,
        paywallStats = paywallStats,
        podcast = podcast,
        blog = blog,
        storyRefreshToken = storyRefreshToken,
    )
}
