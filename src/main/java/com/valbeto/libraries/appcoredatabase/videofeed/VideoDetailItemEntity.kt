package com.valbeto.libraries.appcoredatabase.videofeed

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import app.db.converter.DateConverters
import java.util.Date

/**
 * An insert that repeats an existing triple breaks the unique index and is settled by the insert's
 * conflict strategy.
 */
@Entity(
    tableName = "video_detail_1",
    indices = [
        Index(
            value = ["storyId", "baseStoryId", "mediaId"],
            unique = true
        )
    ]
)
@TypeConverters(DateConverters::class)
data class VideoDetailItemEntity(
    @JvmField val storyId: Long,
    @JvmField val mediaId: String,
    @JvmField val templateType: String?,
    @JvmField val category: String?,
    @JvmField val author: String?,
    @JvmField val location: String?,
    @JvmField val videoSummary: String,
    @JvmField val shareUri: String?,
    @JvmField val publishTime: Date?,
    @JvmField val modifiedTime: Date?,
    @JvmField val videoPublishedTime: Date?,
    @JvmField val header: String?,
    @JvmField val baseStoryId: Long,
    @JvmField val rank: Int = 1
) {
    @PrimaryKey(autoGenerate = true)
    @JvmField var rowId: Long = 0

    companion object {
        /**
         * Builds through the constructor, and rowId is declared in the body, so the result always
         * has rowId 0 and gets a new key when inserted; for example, rowId 7 with rank 1 becomes
         * rowId 0 with rank 5.
         */
        fun withRank(entity: VideoDetailItemEntity, rank: Int): VideoDetailItemEntity {
            return VideoDetailItemEntity(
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
                baseStoryId = entity.baseStoryId,
                rank = rank
            )
        }
    }
}
