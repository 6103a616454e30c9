/*
 * Supplies a sub-category's stories through NetworkBoundResource. Cached rows for the id are
 * observed from the local database, and a network fetch that uses the top selected city ids
 * refreshes them. Every emitted state is then converted from stored entities to UI models. Each
 * call builds a new resource object, so separate ids share only the injected data sources.
 */
package com.valbeto.features.newsfeed.grid.data.repository

import androidx.annotation.WorkerThread
import com.valbeto.features.newsfeed.grid.data.local.SubCategoryStoriesLocalDataSource
import com.valbeto.features.newsfeed.grid.data.remote.SubCategoryStoriesRemoteDataSource
import com.valbeto.features.newsfeed.grid.data.toNewsFeedParsedDataModel
import com.valbeto.features.newsfeed.grid.data.toSubCatStoryEntities
import com.valbeto.libraries.appcoredatabase.series.SubCatStoryEntity
import com.valbeto.libraries.newscommonmodels.feed.dto.ApiNewsFeedDTO
import com.valbeto.libraries.newscommonmodels.feed.ui.model.NewsFeedParsedDataModel
import com.valbeto.libraries.newscommonmodels.grid.data.local.CityLocalDataSource
import com.valbeto.libraries.newscommonmodels.grid.data.repository.ISubCatsStoriesRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import network.datasources.NetworkBoundResource
import app.network.result.Result

class SubCatStoriesByCategoryRepository(
    private val localDataSource: SubCategoryStoriesLocalDataSource,
    private val remoteDataSource: SubCategoryStoriesRemoteDataSource,
    private val cityLocalDataSource: CityLocalDataSource,
) : ISubCatsStoriesRepository {
    @WorkerThread
    override fun getAllFeedItems(id: String): Flow<Result<List<NewsFeedParsedDataModel>>> =
        object : NetworkBoundResource<ApiNewsFeedDTO, List<SubCatStoryEntity>>() {
            override suspend fun fetchFromNetwork(): ApiNewsFeedDTO {
                // The ordered city ids are turned into the header string by getCitiesHeader before
                // the request is sent.
                val ids = getCitiesHeader(cityLocalDataSource.getTopSelectedOrderedCitiesId())
                return remoteDataSource.getAllFeedItems(id, ids)
            }

            // Only rows whose type is in SUPPORTED_ITEM_TYPES are requested from the DAO.
            override fun loadFromDb(): Flow<List<SubCatStoryEntity>> =
                localDataSource.getAllItems(id, ISubCatsStoriesRepository.SUPPORTED_ITEM_TYPES)

            // Every entity is tagged with this id, so the save and the later reads address the
            // same sub-category.
            override suspend fun processResponse(response: ApiNewsFeedDTO): List<SubCatStoryEntity> = response.toSubCatStoryEntities(id)

            // The write is keyed by the same id used in loadFromDb, so the observed flow picks up
            // the new rows.
            override suspend fun saveCallResult(items: List<SubCatStoryEntity>) {
                localDataSource.insertItems(id, items)
            }

            // Always true, so every collection triggers a network request even when cached rows
            // already exist.
            override suspend fun shouldFetch(data: List<SubCatStoryEntity>?): Boolean = true

            override fun checkForCollection(): Boolean = true
        }.asFlow().map { result ->
            // Only states carrying data are mapped; the others pass through unchanged.
            when (result) {
                is Result.Success -> Result.Success(result.data.map { it.toNewsFeedParsedDataModel() })
                is Result.SuccessAndLoading -> Result.SuccessAndLoading(result.data.map { it.toNewsFeedParsedDataModel() })
                is Result.Error -> result
                is Result.Loading -> result
            }
        }

}
