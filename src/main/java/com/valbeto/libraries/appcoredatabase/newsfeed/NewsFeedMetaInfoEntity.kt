/*
 * Row of news_feed_meta_info: when a feed item was last shown and until when it stays cooled off,
 * both in epoch milliseconds. id is unique; autoId is the generated row key.
 */
package com.valbeto.libraries.appcoredatabase.newsfeed

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

@Entity(tableName = "news_feed_meta_info", indices = [Index(value = ["id"], unique = true)])
data class NewsFeedMetaInfoEntity(
    @JvmField val id: Long,
    @JvmField val lastSeenTimestamp: Long,
    @JvmField val coolOffTimestamp: Long,
) {
    @PrimaryKey(autoGenerate = true)
    @JvmField var autoId: Long = 0
}
