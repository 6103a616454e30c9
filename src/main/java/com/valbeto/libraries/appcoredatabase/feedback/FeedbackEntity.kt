/*
 * Room table of feedback responses; contentId alone is the primary key, so there is one row per
 * content id even across content types, and response may be null.
 */
package com.valbeto.libraries.appcoredatabase.feedback

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import app.db.converter.DateConverters

@Entity(
    tableName = "content_feedback",
    indices = [
        Index(name = "FEEDBACK_ITEM_INDEX", value = ["contentId", "contentType"], unique = true),
    ],
)
@TypeConverters(DateConverters::class)
data class FeedbackEntity(
    @PrimaryKey
    @JvmField val contentId: Long,
    @JvmField val contentType: String,
    @JvmField val response: String?,
    @JvmField val timestamp: Long,
)
