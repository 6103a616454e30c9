/*
 * Fetches the notification badge count through a network-only resource. The request is built from
 * the locally stored disabled ids and news offset. The news and social counts from the response
 * are saved back to preferences, and the response's total is emitted in the flow.
 */
package com.valbeto.features.newsfeed.activityfeed.data

import kotlinx.coroutines.flow.Flow
import network.datasources.NetworkOnlyResource
import app.network.result.Result

class ActivityBadgeCountRepository(
    private val activityBadgeCountLocalDataSource: ActivityBadgeCountLocalDataSource,
    private val activityBadgeCountRemoteDataSource: ActivityBadgeCountRemoteDataSource,
) {
    fun getNotificationCount(): Flow<Result<String>> {
        return object : NetworkOnlyResource<NotificationCenterBadgeCountDto, String>() {
            override suspend fun fetchFromNetwork(): NotificationCenterBadgeCountDto {
                return activityBadgeCountRemoteDataSource.getNotificationCount(
                    activityBadgeCountLocalDataSource.getCategoryToggleOffIdsListInString(),
                    activityBadgeCountLocalDataSource.getNewsCountOffset()
                )
            }

            override suspend fun processResponse(response: NotificationCenterBadgeCountDto): String {
                // The counts are saved before the total is returned, so the stored news and social
                // counts match each response that is processed.
                activityBadgeCountLocalDataSource.saveNotificationCenterCounts(response.news, response.social)
                return response.total
            }

        }.asFlow()
    }
}
