/*
 * Stores news-feed items per screen category as Room rows; withRank produces a copy with a new
 * rank, keeping every other column, including the embedded metadata.
 */
package com.valbeto.libraries.appcoredatabase.newsfeed

import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import app.storage.newsfeed.MetadataEntity

/**
 * The same item id may appear under several screenCatId values, but only once per screen.
 */
@Entity(tableName = "news_feed", indices = [Index(value = ["id", "screenCatId"], unique = true)])
data class NewsFeedWithScreenInfo(
    val storyId: Long?,
    val id: Long,
    val screenCatId: Long,
    val type: String,
    val templateID: String?,
    val data: String,
    val minAppVersion: Long,
    val shuffle: Boolean,
    val rank: Int,
    val modifiedTimestamp: Long?,
    @Embedded
    val metadata: MetadataEntity?
)  {
    /**
     * rowId lives outside the constructor, so a row built by withRank starts at 0 and Room assigns
     * a fresh one on insert.
     */
    @PrimaryKey(autoGenerate = true)
    var rowId: Long = 0

    companion object {
        @JvmStatic
        fun withRank(entity: NewsFeedWithScreenInfo, rank: Int): NewsFeedWithScreenInfo {
            return NewsFeedWithScreenInfo(
                storyId = entity.storyId,
                id = entity.id,
                screenCatId = entity.screenCatId,
                type = entity.type,
                templateID = entity.templateID,
                data = entity.data,
                minAppVersion = entity.minAppVersion,
                shuffle = entity.shuffle,
                rank = rank,
                modifiedTimestamp = entity.modifiedTimestamp,
                metadata = entity.metadata
            )
        }
    }
}
