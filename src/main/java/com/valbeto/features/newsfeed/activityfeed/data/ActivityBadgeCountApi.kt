/*
 * Declares the Retrofit call that fetches notification badge counts, sending the disabled category
 * ids as "idsoff" and a long as "news-ts".
 */
package com.valbeto.features.newsfeed.activityfeed.data

import retrofit2.http.GET
import retrofit2.http.Query

interface ActivityBadgeCountApi {
    @GET("/api/2.0/notification/count")
    suspend fun getNotificationCount(
        @Query("idsoff") idsOff: String,
        @Query("news-ts") newsTs: Long
    ) : NotificationCenterBadgeCountDto
}
