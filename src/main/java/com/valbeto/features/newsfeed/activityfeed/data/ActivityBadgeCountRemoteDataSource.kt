/*
 * Forwards the disabled-id string and the news offset, unchanged, to the Retrofit API.
 */
package com.valbeto.features.newsfeed.activityfeed.data

class ActivityBadgeCountRemoteDataSource(
    private val activityBadgeCountApi: ActivityBadgeCountApi
) {
    suspend fun getNotificationCount(idsOff: String, newsTs: Long) : NotificationCenterBadgeCountDto {
        return activityBadgeCountApi.getNotificationCount(idsOff, newsTs)
    }
}
