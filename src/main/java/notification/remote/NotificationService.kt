/*
 * Holds a NotificationApi and exposes it unchanged as api.
 */
package notification.remote

class NotificationService(
    val api: NotificationApi
)
