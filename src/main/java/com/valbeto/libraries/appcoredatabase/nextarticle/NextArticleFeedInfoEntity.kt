/*
 * Stores next-article rows in next_article_feed_info. Each row holds a storyId, screenCatId and
 * nextArticleId, plus a fetch timestamp.
 */
package com.valbeto.libraries.appcoredatabase.nextarticle

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import app.db.converter.DateConverters

/**
 * The unique index allows each screenCatId and nextArticleId pair only once, so a second row with
 * the same pair conflicts.
 */
@Entity(
    tableName = "next_article_feed_info",
    indices = [
        Index(name = "NEXT_ART_INDEX", value = ["screenCatId", "nextArticleId"], unique = true),
    ],
)
@TypeConverters(DateConverters::class)
data class NextArticleFeedInfoEntity(
    @JvmField val storyId: Long,
    @JvmField val screenCatId: Long,
    @JvmField val nextArticleId: Long,
    @JvmField val nextArticleCategory: String?,
    @JvmField val isShowLocalCatLink: Boolean,
    @JvmField val lastFetchedTimestamp: Long,
) {
    /**
     * rowId lies outside the constructor, so equals, hashCode and copy ignore it. The default 0
     * lets Room assign the id on insert.
     */
    @PrimaryKey(autoGenerate = true)
    @JvmField var rowId: Long = 0
}
