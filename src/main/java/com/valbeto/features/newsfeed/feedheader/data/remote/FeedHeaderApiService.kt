/*
 * Retrofit endpoint that fetches a channel's banners and widgets, with the channel placed in the
 * URL path.
 */
package com.valbeto.features.newsfeed.feedheader.data.remote

import retrofit2.http.GET
import retrofit2.http.Path

interface FeedHeaderApiService {

    @GET("/api/1.0/banners-widgets/{channel}/data")
    suspend fun getHeaders(
        @Path("channel") channel: String,
    ): FeedHeaderDto
}
