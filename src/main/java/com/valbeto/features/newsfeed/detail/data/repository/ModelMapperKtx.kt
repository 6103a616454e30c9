/*
 * Converts news-detail, feedback and next-article data between network DTOs, stored database
 * entities and the models handed to the UI. On the way in, nested network values are stored as
 * their `toString()` text and date strings are parsed into stored times. On the way out, that text
 * is decoded again with one shared lenient `Json` instance. The store-side mappers must therefore
 * have written valid JSON text before the read-side mappers decode it; malformed text surfaces as
 * a serialization exception from the read side.
 */
package com.valbeto.features.newsfeed.detail.data.repository

import app.date.DateFormatter
import app.date.DisplayDateFormatter
import app.uicomponents.ComponentType
import com.valbeto.features.newsfeed.detail.data.datasource.remote.NewsDetailDTO
import com.valbeto.features.newsfeed.detail.data.datasource.remote.NextArticleDTO
import com.valbeto.libraries.appcoredatabase.feedback.FeedbackEntity
import com.valbeto.libraries.appcoredatabase.newsdetail.NewsDetailEntity
import com.valbeto.libraries.appcoredatabase.nextarticle.NextArticleFeedInfoEntity
import com.valbeto.libraries.appcoredatabase.nextarticle.NextArticleFeedItemEntity
import com.valbeto.libraries.appcoredatabase.socialscommons.ActivitiesCountsEntity
import com.valbeto.libraries.markupprocessor.markup.models.HexColor
import com.valbeto.libraries.newscommonmodels.data.Category as FeedCategory
import com.valbeto.libraries.newscommonmodels.detail.data.Author
import com.valbeto.libraries.newscommonmodels.detail.data.Blog
import com.valbeto.libraries.newscommonmodels.detail.data.Category
import com.valbeto.libraries.newscommonmodels.detail.data.FeedbackInfo
import com.valbeto.libraries.newscommonmodels.detail.data.Header
import com.valbeto.libraries.newscommonmodels.detail.data.Location
import com.valbeto.libraries.newscommonmodels.detail.data.NewsDetailData
import com.valbeto.libraries.newscommonmodels.detail.data.NewsDetailDataItem
import com.valbeto.libraries.newscommonmodels.detail.data.Podcast
import com.valbeto.libraries.newscommonmodels.detail.data.Prompt
import com.valbeto.libraries.newscommonmodels.detail.data.Question
import com.valbeto.libraries.newscommonmodels.detail.data.VideoSummary
import com.valbeto.libraries.newscommonmodels.feed.dto.StoryItemDTO
import com.valbeto.libraries.newscommonmodels.feed.ui.model.ActivityCounts
import com.valbeto.libraries.newscommonmodels.feed.ui.model.FeedBlog
import com.valbeto.libraries.newscommonmodels.feed.ui.model.NewsFeedParsedDataModel
import com.valbeto.libraries.subscriptioncommons.data.repository.PaywallStatsData
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import nextarticle.NextArticleFeed

/**
 * `ignoreUnknownKeys` lets stored or fetched JSON carry fields the models lack without failing.
 * `coerceInputValues` makes a null or unknown enum value for a non-nullable property with a
 * default fall back to that default instead of throwing.
 */
private val json = Json { ignoreUnknownKeys = true
  coerceInputValues = true
}

/**
 * Expects a JSON array. For example, `"[]"` yields an empty list, while non-array or malformed
 * text throws.
 */
internal fun getRelatedNewsStories(relatedArticlesJsonString: String): List<StoryItemDTO> =
  json.decodeFromString(ListSerializer(StoryItemDTO.serializer()), relatedArticlesJsonString)
/**
 * Single decode path for every stored column below, so all of them share the same lenient `Json`
 * settings; decode errors propagate to the caller.
 */
private inline fun <T> parseWith(s: String, serializer: KSerializer<T>): T = json.decodeFromString(serializer, s)

/**
 * The question list is flattened into one JSON array string in `response`, which `toFeedbackInfo`
 * decodes back with the same serializer.
 */
suspend fun FeedbackInfo.toFeedbackEntity(): FeedbackEntity {
  return FeedbackEntity(
    contentId = this.contentId,
    contentType = this.contentType,
    response = json.encodeToString(ListSerializer(Question.serializer()), this.questions),
    timestamp = this.timestamp
  )
}

/**
 * A null `response` becomes an empty question list rather than an error.
 */
suspend fun FeedbackEntity.toFeedbackInfo(): FeedbackInfo {
  return FeedbackInfo(
    contentId = this.contentId,
    contentType = this.contentType,
    questions = this.response?.let { parseWith(it, ListSerializer(Question.serializer())) } ?: listOf(),
    timestamp = this.timestamp
  )
}

/**
 * `category`, `header` and `templateContent` are always decoded, so bad text in any of them
 * throws. Every nullable column is decoded only when present, and a missing `relatedArticles`
 * falls back to an empty list.
 */
suspend fun NewsDetailDataItem.toNewsDetailData(): NewsDetailData {
  // Inside `with`, bare names resolve to the entity; `this@toNewsDetailData` is used below to take
  // `activityCounts` from the item itself.
  return with(newsDetailEntity) {
    NewsDetailData(
      storyId = storyId,
      templateType = templateType,
      shareUri = shareUri,
      publishTime = publishTime,
      modifiedTime = modifiedTime,
      videoPublishedTime = videoPublishedTime,
      category = parseWith(category, Category.serializer()),
      author = author?.let { parseWith(it, Author.serializer()) },
      location = location?.let { parseWith(it, Location.serializer()) },
      header = parseWith(header, Header.serializer()),
      templateContent = parseWith(templateContent, ListSerializer(ComponentType)),
      videoSummary = videoSummary?.let { parseWith(it, VideoSummary.serializer()) },
      relatedArticles = relatedArticles?.let { parseWith(it, ListSerializer(StoryItemDTO.serializer())) } ?: listOf(),
      activityCounts = this@toNewsDetailData.activityCounts,
      prompt = prompt?.let { parseWith(it, Prompt.serializer()) },
      articleLockType = articleLockType,
      promptExecuted = promptExecuted,
      paywallStats = paywallStats?.let { parseWith(it, PaywallStatsData.serializer()) },
      podcast = podcast?.let { parseWith(it, Podcast.serializer()) },
      blog = blog?.let { parseWith(it, Blog.serializer()) },
      storyRefreshToken = storyRefreshToken
    )
  }
}

/**
 * `publishTime` is always parsed. The optional times are parsed only when non-blank, so `""`
 * stores null instead of reaching the formatter. `promptExecuted` always starts false for a
 * freshly mapped story. Nested values are kept as their `toString()` text, which
 * `toNewsDetailData` later decodes as JSON.
 */
suspend fun NewsDetailDTO.toNewsDetailEntity(dateFormatter: DateFormatter): NewsDetailEntity {
  return NewsDetailEntity(
    storyId = storyId,
    category = category.toString(),
    author = author?.toString(),
    location = location?.toString(),
    templateType = templateType,
    header = header.toString(),
    templateContent = templateContent.toString(),
    shareUri = shareUri,
    publishTime = dateFormatter.parseNotNull(publishTime),
    modifiedTime = modifiedTime?.takeIf { it.isNotBlank() }?.let { dateFormatter.parse(it) },
    videoPublishedTime = videoPublishedTime?.takeIf { it.isNotBlank() }?.let { dateFormatter.parse(it) },
    relatedArticles = relatedArticles?.toString(),
    videoSummary = videoSummary?.toString(),
    prompt = prompt?.toString(),
    articleLockType = articleLockType,
    promptExecuted = false,
    paywallStats = paywallStats?.toString(),
    podcast = podcast?.toString(),
    blog = blog?.toString(),
    storyRefreshToken = srt
  )
}

/**
 * Rebuilds the feed model from the stored next-article rows. The header is always decoded, while
 * category, podcast and blog are decoded only when their text is present.
 */
internal suspend fun NextArticleFeed.toNewsFeedParsedDataModel(
  formatter: DisplayDateFormatter
): NewsFeedParsedDataModel {
  // With no stored category, every `category*` field below is null, including `categoryColor`.
  val category = feedInfo.nextArticleCategory?.let { json.decodeFromString(FeedCategory.serializer(), it) }

  return NewsFeedParsedDataModel(
    feedItem.storyId,
    0,
    null,
    categoryId = category?.id,
    categoryName = category?.nameEn,
    categoryDisplayName = category?.displayName,
    categoryImg = category?.img,
    categoryColor = category?.color?.let(::HexColor),
    shareUri = feedItem.shareUri,
    publishTime = feedItem.publishTime,
    modifiedTime = feedItem.modifiedTime,
    videoPublishedTime = feedItem.videoPublishedTime,
    header = json.decodeFromString(Header.serializer(), feedItem.header),
    isShowLocalCatLink = feedInfo.isShowLocalCatLink,
    activityCounts = activitiesCounts?.let { ActivityCounts(bookmark = it.bookmark) },
    articleLockType = feedItem.articleLockType,
    podcast = feedItem.podcast?.let { json.decodeFromString(Podcast.serializer(), it) },
    blog = feedItem.blog?.let { json.decodeFromString(FeedBlog.serializer(), it) }
  ).apply {
    // Filled after construction because it is not a constructor parameter. It stays null when
    // there is no modified time.
    cacheFormattedModifiedTime = feedItem.modifiedTime?.let { formatter.format(it) }
  }
}

/**
 * The current story is appended after the related ones, and duplicates are kept. For example,
 * related ids `[11, 12]` with current `10` give `[11, 12, 10]`.
 */
fun getNewsDetailActivityStoryIds(
  currentStoryId: Long,
  relatedStories: List<StoryItemDTO>
): List<Long> {
  return relatedStories
    .map { it.storyId }
    .toMutableList()
    .apply { add(currentStoryId) }
}

/**
 * Builds the three rows for one next-article result. The info row is keyed by the requesting story
 * and group from `params`, with `nextArticleId` pointing at the fetched story, while the item row
 * and counts row are keyed by the fetched `storyId`. The item's date handling matches
 * `toNewsDetailEntity`.
 */
internal suspend fun NextArticleDTO.toNextArticleFeed(
  params: NextArticleRepository.NextArticleApiParams,
  dateFormatter: DateFormatter,
  lastFetchedTimestamp: Long
) = NextArticleFeed(
  nextArticleFeedInfoEntity = NextArticleFeedInfoEntity(
    storyId = params.storyId,
    screenCatId = params.catId,
    nextArticleId = this.storyId,
    nextArticleCategory = category?.toString(),
    isShowLocalCatLink = isShowLocalCatLink,
    lastFetchedTimestamp = lastFetchedTimestamp
  ),
  nextArticleFeedItemEntity = NextArticleFeedItemEntity(
    storyId = storyId,
    null,
    header = header.toString(),
    shareUri = shareUri,
    publishTime = dateFormatter.parseNotNull(publishTime),
    modifiedTime = modifiedTime?.takeIf { it.isNotBlank() }?.let { dateFormatter.parse(it) },
    videoPublishedTime = videoPublishedTime?.takeIf { it.isNotBlank() }?.let { dateFormatter.parse(it) },
    articleLockType = articleLockType,
    podcast = podcast?.toString(),
    blog = blog?.toString()
  ),
  activitiesCountsEntity = ActivitiesCountsEntity(storyId)
)
