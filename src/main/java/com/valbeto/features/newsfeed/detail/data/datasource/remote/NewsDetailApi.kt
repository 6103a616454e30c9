/*
 * Declares a suspending request for one story's detail, taking its numeric id and an optional srt,
 * and returning a NewsDetailDTO.
 */
package com.valbeto.features.newsfeed.detail.data.datasource.remote

import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.Path

interface NewsDetailApi {
    @GET("/api/2.0/feed/story/{id}")
    @Headers("carousel: true", "liveblog: true")
    suspend fun getNewsDetail(
        @Path("id") id:Long,
        @Header("srt") srt: String? = null
    ): NewsDetailDTO
}
