/*
 * Groups the two notification DAOs and the autostart preferences so they can be handed over as one
 * immutable value.
 */
package app.notification2

import app.autostart.NotificationAutoStartDao
import app.notification.dao.NotificationCategoryDao

class NotificationDependencies(
    val notificationCategoryDao: NotificationCategoryDao,
    val notificationAutoStartDao: NotificationAutoStartDao,
    val notificationSettingsPref: AutoStartSettingsPref,
)
