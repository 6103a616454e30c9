/*
 * A Room table row for a notification category, keyed by id; toggleStatus and modifiable can
 * change in place.
 */
package com.valbeto.libraries.notificationsettingsdatabase.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class NotificationCategory(
    @PrimaryKey val id: Long,
    val name: String,
    val engName: String,
    val type: String,
    var toggleStatus: Boolean,
    var modifiable: Boolean
)
