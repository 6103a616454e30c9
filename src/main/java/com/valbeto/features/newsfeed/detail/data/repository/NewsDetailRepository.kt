/*
 * Serves a news story's detail and related data by combining a local store, a remote source and
 * social activity counts. getNewsDetail builds a network-bound resource: the stored entity is
 * re-read and paired with activity counts for the story and its related articles, while each
 * collection also fetches from the network, stores the mapped entity and refreshes the counts.
 * checkNewBlogUpdates makes a network-only call that counts blog IDs not seen before, with
 * extractBlogIds doing the JSON parsing. The remaining methods pass straight through to the local
 * data sources for paywall flags, activity counts and feedback.
 */
package com.valbeto.features.newsfeed.detail.data.repository

import app.activities.ActivitiesCounts
import android.util.Log
import androidx.annotation.VisibleForTesting
import com.valbeto.features.newsfeed.detail.data.datasource.local.FeedbackLocalDataSource
import com.valbeto.features.newsfeed.detail.data.datasource.local.NewsDetailLocalDataSource
import com.valbeto.features.newsfeed.detail.data.datasource.remote.NewsDetailDTO
import com.valbeto.features.newsfeed.detail.data.datasource.remote.NewsDetailRemoteDataSource
import com.valbeto.libraries.newscommonmodels.detail.data.FeedbackInfo
import com.valbeto.libraries.newscommonmodels.detail.data.NewsDetailData
import com.valbeto.libraries.newscommonmodels.detail.data.NewsDetailDataItem
import network.datasources.NetworkBoundResource
import network.datasources.NetworkOnlyResource
import network.datasources.asSuspended
import app.date.DateFormatter
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonObject
import timber.log.Timber
import app.network.result.Result
import app.qualelia.SocialCountsUseCases

class NewsDetailRepository
constructor(
    val newsDetailLocalDataSource: NewsDetailLocalDataSource,
    val newsDetailRemoteDataSource: NewsDetailRemoteDataSource,
    private val feedbackLocalDataSource: FeedbackLocalDataSource,
    val activitiesCountDelegate: SocialCountsUseCases,
    val activitiesCountLocalDataSource: ActivitiesCounts,
    val dateFormatter: DateFormatter,
) {
    // Each Result from the resource flow is turned into NewsDetailData with mapOrError, so error
    // results pass through unchanged.
    fun getNewsDetail(storyId: Long): Flow<Result<NewsDetailData>> =
        object :
            NetworkBoundResource<NewsDetailDTO, NewsDetailDataItem>() {
            override suspend fun processResponse(item: NewsDetailDTO): NewsDetailDataItem {
                val newsDetailEntity = item.toNewsDetailEntity(dateFormatter)
                // Counts are left empty here because loadFromDb supplies them from the counts
                // table when the saved entity is read back.
                return NewsDetailDataItem(newsDetailEntity, emptyList())
            }

            // flatMapLatest cancels the previous inner flow whenever a new entity arrives, so the
            // counts query always uses the current related article IDs. A null entity still
            // queries counts, but it emits null for each counts update.
            override fun loadFromDb(): Flow<NewsDetailDataItem?> =
                newsDetailLocalDataSource.getNewsDetail(storyId).flatMapLatest { newsDetailEntity ->
                    flow {
                        // A missing relatedArticles value leaves only the story's own ID to look
                        // up counts for.
                        val relatedArticleIds = newsDetailEntity?.relatedArticles
                            ?.let { getRelatedNewsStories(it) }
                            ?: emptyList()
                        val activityStoryIds = getNewsDetailActivityStoryIds(
                            storyId,
                            relatedArticleIds,
                        )
                        val activityCount = activitiesCountLocalDataSource.activitiesCountsDao.getActivitiesCountsByStoryIds(
                            activityStoryIds,
                        ).distinctUntilChanged()
                        emitAll(
                            activityCount.map { countsList ->
                                newsDetailEntity?.let { entity ->
                                    NewsDetailDataItem(entity, countsList)
                                }
                            },
                        )
                    }
                }

            // Always true, so every collection calls the network even when a stored copy is
            // already shown.
            override suspend fun shouldFetch(data: NewsDetailDataItem?): Boolean = true

            override suspend fun saveCallResult(item: NewsDetailDataItem) {
                newsDetailLocalDataSource.insertNewsDetail(item.newsDetailEntity)
            }

            override suspend fun fetchFromNetwork(): NewsDetailDTO {
                val newsDetail = newsDetailRemoteDataSource.getNewsDetail(storyId)
                // coroutineScope waits for the launched child, so the DTO is returned only after
                // the counts refresh ends. An exception in the child cancels the scope and is
                // rethrown from fetchFromNetwork.
                coroutineScope {
                    launch {
                        // On this path relatedArticles is a DTO value that is turned into a string
                        // before parsing, while the stored entity's value is passed as it is.
                        val relatedArticleIds =
                            newsDetail.relatedArticles
                                ?.toString()
                                ?.let { getRelatedNewsStories(it) }
                                ?: emptyList()

                        val activityStoryIds = getNewsDetailActivityStoryIds(storyId, relatedArticleIds)
                        val result = activitiesCountDelegate.refreshUseCase(activityStoryIds)
                        // The message is built and logged only when a logging tree is present.
                        if (Timber.treeCount > 0) {
                            Timber.log(Log.VERBOSE, null as Throwable?, "fetchData: $result")
                        }
                    }
                }
                return newsDetail
            }
        }.asFlow().map { it.mapOrError { data -> data.toNewsDetailData() } }

    /**
     * Checks for new blog updates by comparing current blog IDs with the ones provided.
     *
     * @param storyId The ID of the news story.
     * @param refreshToken A token to refresh the network data.
     * @param oldBlogIds A list of old blog IDs to compare against.
     * @return A [Result] object containing the number of new blog IDs or an error.
     */
    suspend fun checkNewBlogUpdates(
        storyId: Long,
        refreshToken: String?,
        oldBlogIds: List<Long>,
    ) = object :
        NetworkOnlyResource<NewsDetailDTO, Int>() {
        override suspend fun fetchFromNetwork(): NewsDetailDTO = newsDetailRemoteDataSource.getNewsDetail(storyId, refreshToken)

        // Counts only IDs absent from oldBlogIds. For example, old [1, 2] and fetched [2, 3, 3, 4]
        // give the set {2, 3, 4}. The shared ID {2} is removed, leaving {3, 4}, so the result is
        // 2. A missing blog object gives 0.
        override suspend fun processResponse(item: NewsDetailDTO): Int {
            val newBlogIds =
                item.blog
                    ?.let { extractBlogIds(it) }
                    .orEmpty()
                    .toMutableSet()
            val commonElements = oldBlogIds.intersect(newBlogIds)
            newBlogIds.removeAll(commonElements)
            return newBlogIds.size
        }
    }.asSuspended()

    /**
     * Extract a list of 'blogId' values from a JsonObject representing blog updates.
     *
     * This function expects the JSON object to have an "updates" field as a JsonObject, which contains
     * a "data" field as a JsonArray of JsonObjects. The "blogId" JsonPrimitive of each of these
     * JsonObjects gives the ID of a blog post; a missing "blogId" gives 0.
     *
     * @param jsonObject The JsonObject from which to extract blog IDs.
     * @return A list of Long values representing the 'blogId' of each blog update, or an empty list if
     * "updates" or "data" is missing or not of the expected type.
     */
    @VisibleForTesting
    fun extractBlogIds(jsonObject: JsonObject): List<Long> {
        val updates = jsonObject["updates"] as? JsonObject
        val data = updates?.get("data") as? JsonArray
        return data?.map { element ->
            val obj = element.jsonObject
            val blogId = obj["blogId"] as? JsonPrimitive
            // toLong throws on content that is not numeric. The 0L fallback covers only a missing
            // or non-primitive "blogId".
            blogId?.content?.toLong() ?: 0L
        } ?: emptyList()
    }

    suspend fun markMeteredPaywallPromptExecuted(
        storyId: Long,
        executed: Boolean,
    ) {
        newsDetailLocalDataSource.markMeteredPaywallPromptExecuted(storyId, executed)
    }

    // Runs the same deduplicated counts query that loadFromDb uses, for any list of story IDs.
    fun getActivityCount(storyIds: List<Long>) =
        activitiesCountLocalDataSource.activitiesCountsDao.getActivitiesCountsByStoryIds(storyIds).distinctUntilChanged()

    suspend fun getFeedback(
        storyId: Long,
        feedbackType: String,
    ): FeedbackInfo? = feedbackLocalDataSource.getFeedbackForStory(storyId, feedbackType)

    suspend fun saveFeedback(feedbackInfo: FeedbackInfo) {
        // The FeedbackInfo is converted to its entity form before it is written to the database.
        val feedback = feedbackInfo.toFeedbackEntity()
        feedbackLocalDataSource.saveFeedbackToDb(feedback)
    }

    // Unlike getFeedback, this takes the story ID as a String.
    suspend fun getFeedbackData(
        storyId: String,
        feedbackType: String,
    ) = feedbackLocalDataSource.getFeedbackData(storyId, feedbackType)
}
