/*
 * Records whether a story was read, as one Room row per storyId in news_feed_read_story.
 */
package com.valbeto.libraries.appcoredatabase.newsfeed

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "news_feed_read_story")
data class NewsFeedReadStoryEntity(
    @PrimaryKey @JvmField val storyId: Long,
    @JvmField val hadRead: Boolean,
    @JvmField val lastModifiedTimestamp: Long?,
    @JvmField val createAt: Long,
)
