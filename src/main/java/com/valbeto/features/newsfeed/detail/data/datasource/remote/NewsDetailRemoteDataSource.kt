/*
 * Passes story detail requests unchanged to NewsDetailApi; srt stays null unless the caller gives
 * one.
 */
package com.valbeto.features.newsfeed.detail.data.datasource.remote

class NewsDetailRemoteDataSource(private val newsDetailApi: NewsDetailApi) {
    suspend fun getNewsDetail(id:Long,srt: String? = null) =newsDetailApi.getNewsDetail(id,srt)
}
