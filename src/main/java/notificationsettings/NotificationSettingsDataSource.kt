/*
 * Holds the NotificationSettingsApi it is given and declares no members.
 */
package notificationsettings

class NotificationSettingsDataSource(val api: NotificationSettingsApi)
