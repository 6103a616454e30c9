/*
 * A serializable Room row for one social notification, stored in the notification_center_social
 * table. The unique index on ntid allows at most one row per ntid, and the generated autoId serves
 * as the primary key.
 */
package com.valbeto.libraries.appcoredatabase.notificationcenter.social

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import kotlinx.serialization.Serializable

@Serializable
@Entity(
    tableName = "notification_center_social",
    indices = [Index(name = "index_notification_center_social", value = ["ntid"], unique = true)]
)
/**
 * Because autoId starts at 0, Room treats it as unset on insert and generates the id. Two rows
 * that differ only by autoId still compare equal.
 */
data class NotificationCenterSocialEntity(
    @JvmField val ntid: String,
    @JvmField val desc: String,
    @JvmField val img: String? = null,
    @JvmField val landingLink: String,
    @JvmField val contentId: String? = null,
    @JvmField val sentTime: Long,
    @JvmField val placeholderList: List<ActivityFeedUserEntity>? = null,
    @JvmField val iconUrl: String? = null,
    @JvmField val nonClickable: Boolean,
    @JvmField val selected: Boolean = false,
) {
    // Serialized, but left out of equals, hashCode and toString
    @PrimaryKey(autoGenerate = true)
    @JvmField var autoId: Long = 0L
}
