/*
 * Supplies the next-article list for a category as a flow of results, backed by a per-category
 * local cache that is refreshed from the remote source when stale. getNextArticles builds a
 * NetworkBoundResource whose overrides read the cache, decide whether to fetch, fetch, map, and
 * save. Both the fetch path and the reuse of a fresh cache also refresh activity counts for the
 * story ids involved.
 */
package com.valbeto.features.newsfeed.detail.data.repository

import app.date.DateFormatter
import app.network.result.Result
import app.qualelia.SocialCountsUseCases
import nextarticle.NextArticleFeed
import com.valbeto.features.newsfeed.detail.NextArticleConfig
import com.valbeto.features.newsfeed.detail.data.datasource.local.NextArticleLocalDataSource
import com.valbeto.features.newsfeed.detail.data.datasource.remote.NextArticleApiDTO
import com.valbeto.features.newsfeed.detail.data.datasource.remote.NextArticleDTO
import com.valbeto.features.newsfeed.detail.data.datasource.remote.NextArticleRemoteDataSource
import kotlinx.coroutines.flow.Flow
import network.datasources.NetworkBoundResource

class NextArticleRepository(
    private val nextArticleLocalDataSource: NextArticleLocalDataSource,
    private val nextArticleRemoteDataSource: NextArticleRemoteDataSource,
    private val dateFormatter: DateFormatter,
    private val nextArticleConfig: NextArticleConfig,
    private val activitiesCountDelegate: SocialCountsUseCases,
) {
    /**
     * Called both after a network fetch and when a fresh cache is kept, so activity counts get
     * refreshed on either path.
     */
    private suspend fun refreshNextArticleActivities(storyIds: List<Long>) =
        activitiesCountDelegate.refreshUseCase(storyIds)

    fun getNextArticles(
        nextArticleApiParams: NextArticleApiParams,
    ): Flow<Result<List<NextArticleFeed>>> {
        // Each call builds a new resource whose overrides capture nextArticleApiParams. asFlow
        // turns it into the returned flow.
        return object : NetworkBoundResource<NextArticleApiDTO<NextArticleDTO>, List<NextArticleFeed>>() {

            override suspend fun processResponse(response: NextArticleApiDTO<NextArticleDTO>): List<NextArticleFeed> {
                // One timestamp serves the whole batch, so every mapped item gets the same fetch
                // time, which shouldFetch reads from the first item.
                val currentTime = System.currentTimeMillis()
                return response.nextArticles.map {
                    it.toNextArticleFeed(
                        nextArticleApiParams,
                        dateFormatter,
                        currentTime,
                    )
                }
            }

            override suspend fun fetchFromNetwork(): NextArticleApiDTO<NextArticleDTO> {
                val response = nextArticleRemoteDataSource.fetchNextArticles(
                    categoryId = nextArticleApiParams.catId,
                    storyId = nextArticleApiParams.storyId,
                )

                // Ids come from the raw response, before processResponse maps it.
                val storyIds = response.nextArticles.map { it.storyId }
                refreshNextArticleActivities(storyIds)

                return response
            }

            override suspend fun shouldFetch(data: List<NextArticleFeed>?): Boolean {
                // For example, fetchedAt 1000 and now 5000 give an age of 4000, which must exceed
                // the configured threshold to trigger a refetch.
                val needsRefresh =
                    data.isNullOrEmpty() ||
                            System.currentTimeMillis() - data[0].feedInfo.lastFetchedTimestamp > nextArticleConfig.nextArticleRefreshThresholdInMins * 60_000L

                // Cached articles are still fresh: only refresh their activity counts.
                if (!needsRefresh) {
                    refreshNextArticleActivities(data?.map { it.feedItem.storyId } ?: emptyList())
                }

                return needsRefresh
            }

            override suspend fun saveCallResult(data: List<NextArticleFeed>) {
                return nextArticleLocalDataSource.saveNextArticles(nextArticleApiParams.catId, data)
            }

            override fun loadFromDb(): Flow<List<NextArticleFeed>> {
                return nextArticleLocalDataSource.getNextArticle(nextArticleApiParams.catId)
            }
        }.asFlow()
    }

    /**
     * Both ids go to the remote fetch. Only catId keys cached reads and writes, so different
     * stories in one category share one cached list.
     */
    data class NextArticleApiParams(
        val catId: Long,
        val storyId: Long,
    )
}
