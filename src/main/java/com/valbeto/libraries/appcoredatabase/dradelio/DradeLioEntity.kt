/*
 * Stores feed categories as rows of the Room table feed_categories.
 */
package com.valbeto.libraries.appcoredatabase.dradelio

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

@Entity(tableName = "feed_categories", indices = [Index(value = ["id"], unique = true)])
data class DradeLioEntity(
    @JvmField val id: Long,
    @JvmField val nameEn: String,
    @JvmField val displayName: String,
    @JvmField val imageUrl: String?,
    @JvmField val meta: String?,
    @JvmField val parent: String,
    @JvmField val group: Long
) {
    /**
     * Room assigns rowId on insert while the unique index on id rejects duplicate category ids.
     */
    @PrimaryKey(autoGenerate = true)
    @JvmField var rowId: Long = 0

    companion object
}
