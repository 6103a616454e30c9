/*
 * Room table row holding a title, message and image URL, keyed by brandName.
 */
package com.valbeto.libraries.appcoredatabase.notificationsettings

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class NotificationAutoStartEntity(
    @PrimaryKey val brandName: String,
    val title: String,
    val msg: String,
    val imgUrl: String,
)
