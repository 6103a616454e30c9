/*
 * Exposes the user's selected category ids as a Kotlin Flow by adapting the DAO's selected-ids
 * result with the asFlow extension.
 */
package com.valbeto.features.newsfeed.categoires.data.datasource.localdatasource

import app.cysatra.room.CategoryPreferenceDao
import kotlinx.coroutines.flow.Flow

class CysaTraLocalDataSource(private val categoryPreferenceDao: CategoryPreferenceDao) {

    fun getUserCategoryPreferences(): Flow<List<Long>> =
        categoryPreferenceDao.getSelectedIdsFlow()
}
