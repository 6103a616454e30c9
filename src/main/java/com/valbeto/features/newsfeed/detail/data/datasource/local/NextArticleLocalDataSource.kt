/*
 * Keeps the next-article feed per category. Reads return the stored list for a catId as a Flow,
 * and saves replace that category's rows.
 */
package com.valbeto.features.newsfeed.detail.data.datasource.local

import app.database.migration.RemoteFetcher
import kotlinx.coroutines.flow.Flow
import nextarticle.NextArticleDao
import nextarticle.NextArticleFeed

class NextArticleLocalDataSource(
    private val nextArticleDao: NextArticleDao,
    private val iDatabase: RemoteFetcher,
) {
    fun getNextArticle(catId: Long): Flow<List<NextArticleFeed>> {
        return nextArticleDao.observeFeed(catId)
    }

    suspend fun saveNextArticles(
        catId: Long,
        nextArticlesFeedList: List<NextArticleFeed>,
    ) {
        // Deletion comes before insertion inside the iDatabase.fetch block, so the old rows for
        // catId are cleared rather than merged with the new list.
        iDatabase.fetch {
            nextArticleDao.deleteAllNextArticleFeedData(catId)
            nextArticleDao.insertNextArticleFeedInfoList(nextArticlesFeedList)
        }
    }
}
