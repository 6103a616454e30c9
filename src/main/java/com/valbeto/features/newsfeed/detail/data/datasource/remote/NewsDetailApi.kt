/*
 * Declares a suspending request for one story's detail, taking its numeric id and an optional srt,
 * and returning a NewsDetailDTO.
 */
package com.valbeto.features.newsfeed.detail.data.datasource.remote

import ay.f_2
import ay.i
import ay.k_2
import ay.s_2

interface NewsDetailApi {
    @f_2("/api/2.0/feed/story/{id}")
    @k_2("carousel: true", "liveblog: true")
    suspend fun getNewsDetail(
        @s_2("id") id:Long,
        @i("srt") srt: String? = null
    ): NewsDetailDTO
}
