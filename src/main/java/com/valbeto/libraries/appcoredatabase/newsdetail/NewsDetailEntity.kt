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
    @PrimaryKey val storyId: Long,
    val category: String,
    val author: String?,
    val location: String?,
    val templateType: String,
    val header: String,
    val templateContent: String,
    val shareUri: String?,
    val publishTime: Date,
    val modifiedTime: Date?,
    val videoPublishedTime: Date?,
    val relatedArticles: String?,
    val videoSummary: String?,
    val prompt: String?,
    val articleLockType: String?,
    val promptExecuted: Boolean,
    val paywallStats: String?,
    val podcast: String?,
    val blog: String?,
    val storyRefreshToken: String?,
)
