/*
 * Holds the NotificationSettingsApi it is given and declares no members.
 */
package notificationsettings

class NotificationSettingsDataSource(private val notificationSettingsApi: NotificationSettingsApi)
