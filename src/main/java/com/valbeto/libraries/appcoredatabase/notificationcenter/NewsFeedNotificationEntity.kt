/*
 * Stores news notifications in notification_center_news, one row per ntid by a unique index. The
 * class is Serializable so it can also be encoded by kotlinx.serialization.
 */
package com.valbeto.libraries.appcoredatabase.notificationcenter

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import kotlinx.serialization.Serializable

/**
 * Entity class for News notifications.
 */
@Serializable
@Entity(
    tableName = "notification_center_news",
    indices = [
        Index(name = "index_notification_center_news", value = ["ntid"], unique = true),
    ],
)
data class NewsFeedNotificationEntity(
    @JvmField val ntid: String,
    @JvmField val description: String,
    @JvmField val imageUrl: String? = null,
    @JvmField val landingLink: String,
    @JvmField val sentTime: Long,
    @JvmField val notifType: String,
    @JvmField val selected: Boolean = false,
) {
    /**
     * autoId lies outside the constructor, so equality compares content only. The default 0 makes
     * Room generate the id on insert.
     */
    @PrimaryKey(autoGenerate = true)
    @JvmField var autoId: Long = 0
}
