/*
 * Wraps SubCatStoryDao. Reads return a Flow of one sub-category's stored stories, limited to the
 * given types. Writes go through the DAO's clear-and-insert call, keyed by the sub-category id.
 */
package com.valbeto.features.newsfeed.grid.data.local

import com.valbeto.libraries.appcoredatabase.series.SubCatStoryEntity
import app.dao2.SubCatStoryDao
import kotlinx.coroutines.flow.Flow

class SubCategoryStoriesLocalDataSource(
    private val subCatStoriesDao: SubCatStoryDao,
) {
    fun getAllItems(
        catId: String,
        supportedTypes: List<String>,
    ): Flow<List<SubCatStoryEntity>> {
        return subCatStoriesDao.observeSubCatStories(catId, supportedTypes)
    }

    suspend fun insertItems(
        subCatId: String,
        items: List<SubCatStoryEntity>,
    ) {
        subCatStoriesDao.clearAndInsertEntities(subCatId, items)
    }
}
