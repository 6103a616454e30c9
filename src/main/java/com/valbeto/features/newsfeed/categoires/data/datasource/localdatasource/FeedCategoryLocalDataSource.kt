/*
 * Gathers three DAOs into one local source for feed categories. It covers category lists by
 * parent, per-category last fetch and last visit times, and city or state display names. Every
 * method forwards straight to a DAO, so ordering, atomicity and empty-result behavior come from
 * the DAO queries.
 */
package com.valbeto.features.newsfeed.categoires.data.datasource.localdatasource

import app.city.RajyaCityOrderDao
import app.dradelio.db.CategoryLastVisitedTimeDao
import app.dradelio.db.DradeLioDao
import com.valbeto.libraries.appcoredatabase.dradelio.DradeLioEntity
import com.valbeto.libraries.appcoredatabase.dradelio.FeedCategoryLastVisitedTimeEntity
import kotlinx.coroutines.flow.Flow

class FeedCategoryLocalDataSource(
    private val dradeLioDao: DradeLioDao,
    private val feedCategoryLastVisitedTimeDao: CategoryLastVisitedTimeDao,
    private val rajyaCityOrderDao: RajyaCityOrderDao,
) {

    fun getDradeLio(parent: String): Flow<List<DradeLioEntity>> =
        dradeLioDao.getDradeLioByParent(parent)

    /**
     * Returns the ids produced by the DAO's combined clear and insert; the taxonomy flag is passed
     * through unchanged.
     */
    suspend fun clearAndInsertDradeLio(
        categories: List<DradeLioEntity>,
        isTaxonomyEnabled: Boolean,
    ): List<Long> =
        dradeLioDao.clearAndInsertDradeLio(categories, isTaxonomyEnabled)

    suspend fun updateLastFetchSuccessTime(catId: Long, successTime: Long) =
        feedCategoryLastVisitedTimeDao.upsertLastFetchSuccessTime(catId, successTime)

    suspend fun updateLastVisitTime(catId: Long, lastVisitTime: Long) =
        feedCategoryLastVisitedTimeDao.upsertLastVisitTime(catId, lastVisitTime)

    suspend fun getCategoryLastVisitedTime(catId: Long): FeedCategoryLastVisitedTimeEntity? =
        feedCategoryLastVisitedTimeDao.getByCatId(catId)

    /**
     * True when the DAO's count for this id is above zero, so an id stored more than once still
     * counts as existing.
     */
    suspend fun isCategoryExist(categoryId: Long): Boolean =
        dradeLioDao.countDradeLioById(categoryId) > 0

    suspend fun getCityStateDisplayNameList(): Flow<List<String>> =
        rajyaCityOrderDao.getDisplayNames()
}
