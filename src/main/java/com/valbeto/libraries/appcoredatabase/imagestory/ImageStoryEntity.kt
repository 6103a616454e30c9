/*
 * Holds image stories as Room rows, where a unique index on widgetId and imgStoryId allows each
 * story only once per widget.
 */
package com.valbeto.libraries.appcoredatabase.imagestory

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

@Entity(tableName = "image_story_entity", indices = [Index(value = ["widgetId", "imgStoryId"], unique = true)])
data class ImageStoryEntity(
    @JvmField val count: Int,
    @JvmField val widgetId: Long,
    @JvmField val imgStoryId: Long,
    @JvmField val shareUrl: String?,
    @JvmField val images: String,
) {
    /**
     * Room assigns rowId on insert; it sits outside the constructor, so equality ignores it.
     */
    @PrimaryKey(autoGenerate = true)
    @JvmField var rowId: Long = 0

    // Fields are listed with widgetId first, not in constructor order.
    override fun toString(): String =
        "ImageStoryEntity(widgetId=$widgetId, imgStoryId=$imgStoryId, shareUrl=$shareUrl, count=$count, images=$images)"

    /**
     * Hashes in widgetId-first order; widgetId 1 and imgStoryId 2 give 31*1+2 = 33 before shareUrl
     * mixes in.
     */
    override fun hashCode(): Int {
        var result = widgetId.hashCode()
        result = 31 * result + imgStoryId.hashCode()
        result = 31 * result + (shareUrl?.hashCode() ?: 0)
        result = 31 * result + count
        result = 31 * result + images.hashCode()
        return result
    }
}
