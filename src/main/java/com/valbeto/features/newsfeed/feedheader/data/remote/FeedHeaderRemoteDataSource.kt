/*
 * Fetches the feed header for one fixed channel id through FeedHeaderApiService and returns the
 * decoded DTO unchanged.
 */
package com.valbeto.features.newsfeed.feedheader.data.remote

class FeedHeaderRemoteDataSource(
    private val feedHeaderApiService: FeedHeaderApiService,
) {
    
    suspend fun getFeedHeaders(): FeedHeaderDto {
        // todo: here channelId is hardcoded
        return feedHeaderApiService.getHeaders("5483")
    }
}
