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
    @JvmField val storyId: Long?,
    @JvmField val id: Long,
    @JvmField val screenCatId: Long,
    @JvmField val type: String,
    @JvmField val templateID: String?,
    @JvmField val data: String,
    @JvmField val minAppVersion: Long,
    @JvmField val shuffle: Boolean,
    @JvmField val rank: Int,
    @JvmField val modifiedTimestamp: Long?,
    @Embedded
    @JvmField val metadata: MetadataEntity?
)  {
    /**
     * rowId lives outside the constructor, so a row built by withRank starts at 0 and Room assigns
     * a fresh one on insert.
     */
    @PrimaryKey(autoGenerate = true)
    @JvmField var rowId: Long = 0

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
