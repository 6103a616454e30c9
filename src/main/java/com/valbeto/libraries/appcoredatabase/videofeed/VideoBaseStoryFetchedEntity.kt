/*
 * Room table holding one row per baseStoryId, the only column and primary key.
 */
package com.valbeto.libraries.appcoredatabase.videofeed

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "video_base_story")
data class VideoBaseStoryFetchedEntity(
    @PrimaryKey
    @JvmField val baseStoryId: Long
)
