/*
 * Fetches banners through the API service for one fixed channel, and errors from the call reach
 * the caller unchanged.
 */
package com.valbeto.features.newsfeed.banner.data.remotedatasource

class BannerRemoteDataSource(
    private val bannerApiService: BannerApiService,
) {

    suspend fun getBanners(): BannersDto {
        return bannerApiService.getBanner("5483")
    }
}
