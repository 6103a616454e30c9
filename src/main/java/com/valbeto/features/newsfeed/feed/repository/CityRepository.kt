/*
 * Builds the city-suggestion stream from a NetworkBoundResource. Its hooks fetch a
 * CitySuggestionDTO from the remote source, map it to CitySuggestionEntity rows and hand them to
 * the local source. Database reads go through the same local source, so the list in the Flow comes
 * from the database rather than straight from the DTO.
 */
package com.valbeto.features.newsfeed.feed.repository

import com.valbeto.features.newsfeed.feed.data.localdatasource.CityLocalDataSource
import com.valbeto.features.newsfeed.feed.data.remotedatasource.CityRemoteDataSource
import com.valbeto.libraries.appcoredatabase.city.CitySuggestionEntity
import com.valbeto.libraries.cityselectioncommon.data.remote.CitySuggestionDTO
import network.datasources.NetworkBoundResource
import kotlinx.coroutines.flow.Flow
import app.network.result.Result

/**
 * Repository for city suggestions: always fetches them from the network,
 * replaces the cached list in the local database and serves the list from there.
 */
class CityRepository(
    private val cityLocalDataSource: CityLocalDataSource,
    private val cityRemoteDataSource: CityRemoteDataSource,
) {
    /**
     * Each call builds a new anonymous resource and returns its asFlow(), so separate callers run
     * the fetch-and-save cycle separately.
     */
    fun getCitySuggestionListData(): Flow<Result<List<CitySuggestionEntity>>> =
        object :
            NetworkBoundResource<CitySuggestionDTO, List<CitySuggestionEntity>>() {
            override suspend fun fetchFromNetwork() = cityRemoteDataSource.getCitySuggestionList()

            override fun loadFromDb(): Flow<List<CitySuggestionEntity>> = cityLocalDataSource.getCitySuggestionList()

            // Copies id, both names and section field by field; the fifth positional argument is
            // always false for fetched suggestions. An empty suggestions list maps to an empty
            // list.
            override suspend fun processResponse(dto: CitySuggestionDTO): List<CitySuggestionEntity> =
                dto.list.map { item ->
                    CitySuggestionEntity(
                        cityId = item.id,
                        dispName = item.name,
                        engName = item.engName,
                        position = item.section,
                        false,
                    )
                }

            // The whole mapped list goes to clearAndInsertCityDataList, even when it is empty.
            override suspend fun saveCallResult(list: List<CitySuggestionEntity>) {
                cityLocalDataSource.clearAndInsertCityDataList(list)
            }

            // Returns true whatever the cached list holds, so the network is asked on every
            // collection, even with rows already stored.
            override suspend fun shouldFetch(list: List<CitySuggestionEntity>?): Boolean = true
        }.asFlow()
}
