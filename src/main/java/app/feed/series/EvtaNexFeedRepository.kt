/*
 * Exposes a series widget's stories as a flow of parsed feed models. It is backed by a
 * network-bound resource that observes cached rows in the local DAO, requests a network fetch on
 * every load and saves the fetched rows. The inner resource turns each raw feed object into an
 * entity that keeps its payload as a JSON string. getAllFeedItems then decodes that string back
 * into a story DTO and maps it to the UI model, passing Loading and Error through unchanged.
 */
package app.feed.series

import androidx.annotation.WorkerThread
import app.json.JsonSerializers
import app.network.result.Result
import app.series.SeriesRepository
import com.valbeto.libraries.appcoredatabase.series.EvtaNexEntity
import com.valbeto.libraries.newscommonmodels.feed.dto.ApiNewsFeedDTO
import com.valbeto.libraries.newscommonmodels.feed.dto.StoryItemDTO
import com.valbeto.libraries.newscommonmodels.feed.ui.model.NewsFeedParsedDataModel
import com.valbeto.libraries.newscommonmodels.grid.data.local.CityLocalDataSource
import com.valbeto.libraries.newscommonmodels.grid.data.repository.ISubCatsStoriesRepository
import com.valbeto.libraries.newscommonmodels.ktx.toNewsFeedParsedDataModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.serialization.json.JsonPrimitive
import network.datasources.NetworkBoundResource
import evtaNex.EvtaNexRepository

class EvtaNexFeedRepository(
    private val localDataSource: EvtaNexRepository,
    private val remoteDataSource: SeriesRepository,
    private val cityLocalDataSource: CityLocalDataSource,
) : ISubCatsStoriesRepository {

    @WorkerThread
    override fun getAllFeedItems(id: String): Flow<Result<List<NewsFeedParsedDataModel>>> =
        SeriesNetworkBoundResource(id).asFlow().map {
            when (it) {
                is Result.Error -> {
                    // Errors are forwarded as they are, keeping their original payload.
                    it
                }

                Result.Loading -> {
                    Result.Loading
                }

                is Result.Success -> Result.Success(
                    it.data.map { story ->
                        JsonSerializers.JSON.decodeFromString(
                            StoryItemDTO.serializer(),
                            story.data
                        ).toNewsFeedParsedDataModel()
                    }
                )

                is Result.SuccessAndLoading -> Result.SuccessAndLoading(
                    it.data.map { story ->
                        JsonSerializers.JSON.decodeFromString(
                            StoryItemDTO.serializer(),
                            story.data
                        ).toNewsFeedParsedDataModel()
                    }
                )
            }
        }

    /**
     * It is inner so it can use the outer repository's city and data sources, and each instance is
     * bound to a single widget id.
     */
    inner class SeriesNetworkBoundResource(private val widgetId: String) :
        NetworkBoundResource<ApiNewsFeedDTO, List<EvtaNexEntity>>() {

        override fun checkForCollection(): Boolean {
            return true
        }

        override suspend fun fetchFromNetwork(): ApiNewsFeedDTO {
            // The user's top selected cities, kept in their order, are converted into a header by
            // getCitiesHeader and sent with the series request.
            val cityIds = cityLocalDataSource.getTopSelectedOrderedCitiesId()
            val citiesHeader = getCitiesHeader(cityIds)
            return remoteDataSource.seriesApi.fetchCategoryFeed(widgetId, citiesHeader)
        }

        override fun loadFromDb(): Flow<List<EvtaNexEntity>> {
            // Only this widget's rows whose type is in SUPPORTED_ITEM_TYPES are observed, so rows
            // of other types saved from a response are never emitted.
            return localDataSource.dao.observeSeriesWidgets(
                widgetId,
                ISubCatsStoriesRepository.SUPPORTED_ITEM_TYPES
            )
        }

        override suspend fun processResponse(response: ApiNewsFeedDTO): List<EvtaNexEntity> {
            return response.feed.map {
                // Each feed element needs primitive id and type fields. A missing or non-primitive
                // one makes the cast throw, which fails the whole response.
                val storyId = it["id"] as JsonPrimitive
                val storyItemType = it["type"] as JsonPrimitive
                EvtaNexEntity(
                    data = it["data"].toString(),
                    type = storyItemType.content,
                    storyId = storyId.content,
                    widgetId = widgetId,
                )
            }
        }

        override suspend fun saveCallResult(data: List<EvtaNexEntity>) {
            localDataSource.dao.clearAndInsertEntities(widgetId, data)
        }

        /**
         * A fetch is requested on every load, whatever is cached, even when the cached data is
         * null.
         */
        override suspend fun shouldFetch(data: List<EvtaNexEntity>?): Boolean {
            return true
        }
    }
}
