package notification

import app.notificationcenter.NewsFeedNotificationDao

/**
 * @param newsFeedNotificationCenterDao To access notification related data.
 */
class NotificationActivityLocalDatasource(
    val newsFeedNotificationCenterDao: NewsFeedNotificationDao,
)
