/*
 * Stores one article row per storyId in next_article_feed_item. A second row with an existing
 * storyId clashes on the primary key.
 */
package com.valbeto.libraries.appcoredatabase.nextarticle

import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import app.db.converter.DateConverters
import java.util.Date

@Entity(
    tableName = "next_article_feed_item",
)
/**
 * DateConverters lets Room persist publishTime, modifiedTime and videoPublishedTime, since SQLite
 * has no Date type.
 */
@TypeConverters(DateConverters::class)
data class NextArticleFeedItemEntity(
    @PrimaryKey
    @JvmField val storyId: Long,
    @JvmField val templateType: String?,
    @JvmField val header: String,
    @JvmField val shareUri: String?,
    @JvmField val publishTime: Date,
    @JvmField val modifiedTime: Date?,
    @JvmField val videoPublishedTime: Date?,
    @JvmField val articleLockType: String?,
    @JvmField val podcast: String?,
    @JvmField val blog: String?,
)
