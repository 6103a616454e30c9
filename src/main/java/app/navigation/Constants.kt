/*
 * Links that screens open by their URI: the headless request of the notification permission
 * (NotificationPermissionDeepLinkData's pattern) from the notification centre.
 */
package app.navigation

object Constants {
    const val DEEP_LINK_REQUEST_PERMISSION = "dbapp://permission/notification/?source=Notification%20Section"
}
