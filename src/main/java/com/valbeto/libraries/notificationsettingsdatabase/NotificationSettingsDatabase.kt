/*
 * Room database at schema version 1, with no exported schema; its one NotificationCategory table
 * is read and written through the DAO that Room generates.
 */
package com.valbeto.libraries.notificationsettingsdatabase

import androidx.room.Database
import androidx.room.RoomDatabase
import com.valbeto.libraries.notificationsettingsdatabase.entity.NotificationCategory
import app.notification.dao.NotificationCategoryDao

@Database(
    entities = [NotificationCategory::class],
    version = 1,
    exportSchema = false
)
abstract class NotificationSettingsDatabase : RoomDatabase() {

    abstract fun notificationCategoryDao(): NotificationCategoryDao

    companion object {
        /**
         * Volatile, so a database stored here by one thread is seen by the others; it starts as
         * null.
         */
        @Volatile
        @JvmField
        var instance: NotificationSettingsDatabase? = null
    }
}
