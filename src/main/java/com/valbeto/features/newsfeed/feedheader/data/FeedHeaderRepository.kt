/*
 * Fetches the feed header from the network, maps it into banner relations and widget entities,
 * stores the result locally and reports how soon widgets should be refreshed. The refresh method
 * drives the flow. fetchFromNetwork pulls the DTO, and processResponse converts it through
 * handleResponse, saves it, then picks the return value.
 */
package com.valbeto.features.newsfeed.feedheader.data

import app.banner.data.BannerCategoryEntity as BannerCategoryRelation
import network.datasources.NetworkOnlyResource
import network.datasources.asSuspended
import app.network.result.Result
import com.valbeto.features.newsfeed.banner.data.remotedatasource.BannerDto
import com.valbeto.features.newsfeed.feedheader.data.local.FeedHeaderLocalDataSource
import com.valbeto.features.newsfeed.feedheader.data.remote.FeedHeaderDto
import com.valbeto.features.newsfeed.feedheader.data.remote.FeedHeaderRemoteDataSource
import com.valbeto.libraries.appcoredatabase.banner.BannerCategoryMappingEntity

class FeedHeaderRepository(
    private val feedHeaderRemoteDataSource: FeedHeaderRemoteDataSource,
    private val feedHeaderLocalDataSource: FeedHeaderLocalDataSource,
) {
    /**
     * Expands each banner into one relation per category, and all of them share one entity. A
     * banner with categories 3 and 7 yields two relations, and a banner with no categories yields
     * nothing.
     */
    private fun getBannerDtoMapper(
        dtos: List<BannerDto>,
    ): List<BannerCategoryRelation> =
        dtos.flatMap { dto ->
            val entity = dto.toBannerEntity()
            dto.categories.map {
                BannerCategoryRelation(
                    BannerCategoryMappingEntity(
                        it.toLong(),
                        dto.id,
                    ),
                    entity,
                )
            }
        }

    /**
     * When widgets are missing, the widget list is empty and the refresh time is the five-minute
     * default.
     */
    private fun handleResponse(dto: FeedHeaderDto): FeedHeaderData =
        FeedHeaderData(
            bannerList = getBannerDtoMapper(dto.banners),
            widgetList = dto.widgets?.widgetList?.map { it.toWidgetInfoEntity() }.orEmpty(),
            widgetRefreshTime = dto.widgets?.refresh ?: FeedHeaderData.DEFAULT_REFRESH_TIME,
        )

    private suspend fun saveResponseInDb(data: FeedHeaderData) {
        feedHeaderLocalDataSource.saveHeaderData(data)
    }

    suspend fun refresh(refreshTime: Long): Result<Long> =
        (
            object : NetworkOnlyResource<FeedHeaderDto, Long>() {
                override suspend fun fetchFromNetwork(): FeedHeaderDto =
                    feedHeaderRemoteDataSource.getFeedHeaders()

                override suspend fun processResponse(dto: FeedHeaderDto): Long {
                    val data = handleResponse(dto)
                    saveResponseInDb(data)
                    // With no widgets the result is -1 instead of an interval, so any refresh
                    // value sent with an empty list is dropped.
                    return if (data.widgetList.isEmpty()) {
                        -1
                    } else {
                        data.widgetRefreshTime
                    }
                }
            }
        ).asSuspended()
}
