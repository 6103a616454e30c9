/*
 * Room database with two tables, one for NotificationInfo and one for
 * StickyNotificationInfoEntity, each reached through its own DAO. Column types Room cannot store
 * directly go through the converter classes listed in @TypeConverters.
 */
package com.valbeto.notification.database

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import app.analytics2.PlaceholderListConverter as SdkUtils
import app.notification.db.NotificationInfoDao
import app.notification.db.StickyNotificationInfoDao
import app.support.ActionListConverter as BranchDeepLinkProcessor
import com.valbeto.notification.model.NotificationInfo
import com.valbeto.notification.model.StickyNotificationInfoEntity

/**
 * The version must be raised whenever either entity's columns change. With exportSchema false,
 * Room writes no schema file.
 */
@Database(
    entities = [NotificationInfo::class, StickyNotificationInfoEntity::class],
    version = 7, exportSchema = false,
)

@TypeConverters(BranchDeepLinkProcessor::class, SdkUtils::class)
abstract class NotificationDatabase : RoomDatabase() {
    abstract fun notificationDao(): NotificationInfoDao
    abstract fun stickyNotificationDao(): StickyNotificationInfoDao

    companion object {
        @Volatile
        var instance: NotificationDatabase? = null
    }
}
