/*
 * Returns the disabled notification category ids as one comma-separated string.
 */
package app.notifications.newsfeed

import app.notification.dao.NotificationCategoryDao
import app.notificationcenter.NewsFeedNotificationDao
import counter.CounterPrefs

class NotificationCenterNewsLocalDataSource(
    val newsFeedNotificationCenterDao: NewsFeedNotificationDao,
    val notificationCenterNewsPref: CounterPrefs,
    val notificationCategoryDao: NotificationCategoryDao
) {

    suspend fun getCategoryToggleOffIdsListInString(): String {

        val idList = notificationCategoryDao.getDisabledCategoryIds()
            .map { it.toString() }
            .joinToString { it }

        // joinToString uses ", " by default, so ids 3 and 7 give "3, 7" and then "3,7"; no
        // disabled ids give an empty string.
        return idList.replace(" ", "") //removes all spaces if any
    }

}
