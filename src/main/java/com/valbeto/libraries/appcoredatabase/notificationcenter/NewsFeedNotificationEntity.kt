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
    val ntid: String,
    val description: String,
    val imageUrl: String? = null,
    val landingLink: String,
    val sentTime: Long,
    val notifType: String,
    val selected: Boolean = false,
) {
    /**
     * autoId lies outside the constructor, so equality compares content only. The default 0 makes
     * Room generate the id on insert.
     */
    @PrimaryKey(autoGenerate = true)
    var autoId: Long = 0
}
