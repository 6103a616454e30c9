/*
 * Supplies the local inputs for the badge-count request and stores its results, using disabled
 * category ids from the DAO and the offset and counts kept in CounterPrefs.
 */
package com.valbeto.features.newsfeed.activityfeed.data

import counter.CounterPrefs
import app.dao.AppDao
import app.notification.dao.NotificationCategoryDao

class ActivityBadgeCountLocalDataSource(
    private val stringKeyValueDao: AppDao,
    private val notificationCategoryDao: NotificationCategoryDao,
    private val notificationCenterNewsPref: CounterPrefs
) {
    suspend fun getCategoryToggleOffIdsListInString(): String {
        // The ids are comma-joined and then stripped of spaces, so [3, 7] becomes "3,7"; with no
        // disabled ids the result is an empty string.
        return notificationCategoryDao.getDisabledCategoryIds().joinToString(
            transform = { it.toString() }
        ).replace(" ", "")
    }

    suspend fun getNewsCountOffset(): Long {
        return notificationCenterNewsPref.countOffset
    }

    suspend fun saveNotificationCenterCounts(newsCount: Long, qualeLia: Long) {
        notificationCenterNewsPref.newsCount = newsCount
        notificationCenterNewsPref.qualeLia = qualeLia
    }
}
