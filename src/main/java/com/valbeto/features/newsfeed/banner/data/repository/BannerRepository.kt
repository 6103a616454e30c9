/*
 * Exposes banner state held only by the local data source: a flow of undismissed banners for a
 * city, a flow of one banner's dismissed record, and a suspend call that records a dismissal. Each
 * call delegates directly, so the class keeps no state.
 */
package com.valbeto.features.newsfeed.banner.data.repository

import app.banner.data.BannerCategoryEntity as BannerCategoryRelation
import app.network.result.Result
import com.valbeto.features.newsfeed.banner.data.localdatasource.BannerLocalDataSource
import com.valbeto.features.newsfeed.banner.data.remotedatasource.BannerDto
import com.valbeto.libraries.appcoredatabase.banner.BannerEntity
import com.valbeto.libraries.appcoredatabase.banner.DismissedBannerEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class BannerRepository(private val bannerLocalDataSource: BannerLocalDataSource) {

    private fun toBannerEntity(dto: BannerDto): BannerEntity {
        return BannerEntity(
            id = dto.id,
            imageUrl = dto.imageUrl,
            actionUrl = dto.actionUrl,
            actionTarget = dto.actionTarget,
            landingCatId = dto.landingCatId,
            hideCross = dto.hideCross,
            dismissOnClick = dto.dismissOnClick,
            trackingEvent = dto.trackingEvent,
            minAppVersion = dto.minAppVersion,
            maxAppVersion = dto.maxAppVersion,
            cityIds = dto.cityIds,
            actionData = dto.actionData,
        )
    }

    /**
     * Every list the local source emits is wrapped in Result.Success, so this flow never emits a
     * failure result, and an empty list arrives as a success with no banners.
     */
    fun getNotDismissedBanners(cityId: Long): Flow<Result<List<BannerCategoryRelation>>> =
        bannerLocalDataSource.getNotDismissedBanners(cityId).map { result ->
            Result.Success(result)
        }

    fun isBannerClosed(bannerId: String): Flow<DismissedBannerEntity?> =
        bannerLocalDataSource.isBannerClosed(bannerId)

    /**
     * Returns only once the local source's suspend write has returned.
     */
    suspend fun setBannerClosed(bannerId: String) {
        bannerLocalDataSource.setBannerClosed(bannerId)
    }

}
