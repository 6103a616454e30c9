package com.valbeto.libraries.appcoredatabase.videofeed

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import app.db.converter.DateConverters
import java.util.Date

/**
 * Uniqueness comes from this index rather than the primary key, so a repeated storyId and mediaId
 * pair is settled by the insert's conflict strategy.
 */
@Entity(
    tableName = "video_feed_3",
    indices = [
        Index(
            value = ["storyId", "mediaId"],
            unique = true
        )
    ]
)
@TypeConverters(
    DateConverters::class
)
data class VideoFeedItemEntity(
    val storyId: Long,
    val mediaId: String,
    val templateType: String?,
    val category: String?,
    val author: String?,
    val location: String?,
    val videoSummary: String,
    val shareUri: String?,
    val publishTime: Date?,
    val modifiedTime: Date?,
    val videoPublishedTime: Date?,
    val header: String?,
    val rank: Int = 1
) {
    @PrimaryKey(autoGenerate = true)
    var rowId: Long = 0

    companion object {
        /**
         * The copy always has rowId 0, because rowId sits outside the constructor; Room therefore
         * assigns a new key when the copy is inserted.
         */
        fun withRank(entity: VideoFeedItemEntity, rank: Int): VideoFeedItemEntity {
            return VideoFeedItemEntity(
                storyId = entity.storyId,
                mediaId = entity.mediaId,
                templateType = entity.templateType,
                category = entity.category,
                author = entity.author,
                location = entity.location,
                videoSummary = entity.videoSummary,
                shareUri = entity.shareUri,
                publishTime = entity.publishTime,
                modifiedTime = entity.modifiedTime,
                videoPublishedTime = entity.videoPublishedTime,
                header = entity.header,
                rank = rank
            )
        }
    }
}
