/*
 * One row per storyId recording a viewed flag and two timestamps stored as Long.
 */
package com.valbeto.libraries.appcoredatabase.videofeed

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "video_viewed")
data class LanlaTroEntity(
    @PrimaryKey
    val storyId: Long,
    val hadViewed: Boolean,
    val lastModifiedTimestamp: Long?,
    val createAt: Long
)
