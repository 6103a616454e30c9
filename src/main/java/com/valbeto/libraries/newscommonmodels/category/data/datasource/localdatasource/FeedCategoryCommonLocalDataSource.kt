/*
 * Resets the home feed's refresh time by writing zero as the top-news category's last-visit time
 * through the DAO.
 */
package com.valbeto.libraries.newscommonmodels.category.data.datasource.localdatasource

import app.dradelio.db.CategoryLastVisitedTimeDao
import com.valbeto.libraries.newscommonmodels.Constants

class FeedCategoryCommonLocalDataSource(
    private val feedCategoryLastVisitedTimeDao: CategoryLastVisitedTimeDao,
) {
    /**
     * Suspends until the DAO upsert returns.
     */
    suspend fun resetHomeFeedRefreshTime() {
        // for home feed, refresh time is reset to 0
        feedCategoryLastVisitedTimeDao.upsertLastVisitTime(
            Constants.FixedCategoryIds.TOP_NEWS,
            0L,
        )
    }
}
