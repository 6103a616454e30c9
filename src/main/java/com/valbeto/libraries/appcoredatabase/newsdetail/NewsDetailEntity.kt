/*
 * Caches one article's detail as a Room row in news_detail, keyed by storyId so each story has at
 * most one row.
 */
package com.valbeto.libraries.appcoredatabase.newsdetail

import app.db.converter.DateConverters
import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import java.util.Date

/**
 * DateConverters lets Room store the Date fields; publishTime is required while modifiedTime and
 * videoPublishedTime may be null.
 */
@TypeConverters(DateConverters::class)
@Entity(tableName = "news_detail")
data class NewsDetailEntity(
    @PrimaryKey @JvmField val storyId: Long,
    @JvmField val category: String,
    @JvmField val author: String?,
    @JvmField val location: String?,
    @JvmField val templateType: String,
    @JvmField val header: String,
    @JvmField val templateContent: String,
    @JvmField val shareUri: String?,
    @JvmField val publishTime: Date,
    @JvmField val modifiedTime: Date?,
    @JvmField val videoPublishedTime: Date?,
    @JvmField val relatedArticles: String?,
    @JvmField val videoSummary: String?,
    @JvmField val prompt: String?,
    @JvmField val articleLockType: String?,
    @JvmField val promptExecuted: Boolean,
    @JvmField val paywallStats: String?,
    @JvmField val podcast: String?,
    @JvmField val blog: String?,
    @JvmField val storyRefreshToken: String?,
)
