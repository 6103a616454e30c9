/*
 * The database component as the notification settings graph takes it (app.database.DatabaseModule
 * implements it through DatabaseComponent): its notification store is the autostart-info DAO.
 */
package com.di.lang

import app.autostart.NotificationAutoStartDao

interface AppComponent : app.database.AppComponent {
    fun getNotificationStore(): NotificationAutoStartDao = notificationAutoStartDao()
}
