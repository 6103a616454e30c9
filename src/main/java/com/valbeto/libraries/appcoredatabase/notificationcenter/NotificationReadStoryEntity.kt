package com.valbeto.libraries.appcoredatabase.notificationcenter

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Entity class for storing read notification details.
 */
@Entity(tableName = "notification_read_story")
data class NotificationReadStoryEntity(
    @PrimaryKey
    @JvmField val notificationId: String,
    @JvmField val selected: Boolean = true,
)
