/*
 * Bundles the context, local DAOs, remote API and notification preferences that this package's
 * resource classes read from.
 */
package notificationsettings2

import android.content.Context
import app.notification.prefs.NotificationPrefsRepository
import app.notification2.NotificationDependencies
import notificationsettings.NotificationSettingsDataSource

class NotificationSettingsRepository(
    val context: Context,
    val localDataSource: NotificationDependencies,
    val remoteDataSource: NotificationSettingsDataSource,
    var notificationPrefDatasource: NotificationPrefsRepository
)
