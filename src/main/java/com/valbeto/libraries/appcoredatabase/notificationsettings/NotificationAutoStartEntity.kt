/*
 * Room table row holding a title, message and image URL, keyed by brandName.
 */
package com.valbeto.libraries.appcoredatabase.notificationsettings

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class NotificationAutoStartEntity(
    @PrimaryKey @JvmField val brandName: String,
    @JvmField val title: String,
    @JvmField val msg: String,
    @JvmField val imgUrl: String,
)
