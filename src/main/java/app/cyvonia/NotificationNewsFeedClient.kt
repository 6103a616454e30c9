/*
 * Holds the notification news API so callers reach it through one object.
 */
package app.cyvonia

class NotificationNewsFeedClient(
    val notificationNewsFeedApi: NotificationNewsFeedApi
)
