/*
 * Declares the Retrofit suspend call that fetches the banner list, with the channel filled into
 * the URL path.
 */
package com.valbeto.features.newsfeed.banner.data.remotedatasource

import retrofit2.http.GET
import retrofit2.http.Path

interface BannerApiService {
    @GET("/api/1.0/static/banners/{channel}/newsFeedBannerV3")
    suspend fun getBanner(@Path("channel") channel: String): BannersDto
}
