/*
 * Groups the remote notification feed client with the local notification-center source, so the
 * repository receives both through one parameter.
 */
package app.notification.newsfeed

import app.notifications.newsfeed.NotificationCenterNewsLocalDataSource
import app.cyvonia.NotificationNewsFeedClient

class NotificationNewsFeedDataSources(
    val notificationNewsFeedRemoteDataSource: NotificationNewsFeedClient,
    val notificationCenterNewsLocalDataSource: NotificationCenterNewsLocalDataSource,
)
