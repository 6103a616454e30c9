/*
 * A Room table row for a notification category, keyed by id; toggleStatus and modifiable can
 * change in place.
 */
package com.valbeto.libraries.notificationsettingsdatabase.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class NotificationCategory(
    @PrimaryKey @JvmField val id: Long,
    @JvmField val name: String,
    @JvmField val engName: String,
    @JvmField val type: String,
    @JvmField var toggleStatus: Boolean,
    @JvmField var modifiable: Boolean
)
