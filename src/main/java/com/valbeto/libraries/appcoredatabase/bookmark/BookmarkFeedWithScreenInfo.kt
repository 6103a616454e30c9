/*
 * Room table of bookmarked feed items per screen category, each holding its payload as a string.
 */
package com.valbeto.libraries.appcoredatabase.bookmark

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * The unique index rejects a second row with the same item id on the same screen, even though
 * rowId is the primary key.
 */
@Entity(
    tableName = "bookmark_feed",
    indices = [
        Index(value = ["id", "screenCatId"], unique = true)
    ]
)
data class BookmarkFeedWithScreenInfo(
    @JvmField val storyId: Long?,
    @JvmField val id: Long,
    @JvmField val screenCatId: Long,
    @JvmField val type: String,
    @JvmField val templateID: String?,

    /**
     * Data associated with feed item
     */
    @JvmField val data: String,
) {
    /**
     * Room generates this on insert while it is 0.
     */
    @PrimaryKey(autoGenerate = true)
    @JvmField var rowId: Long = 0
}
