/*
 * Stores feed categories as rows of the Room table feed_categories.
 */
package com.valbeto.libraries.appcoredatabase.dradelio

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

@Entity(tableName = "feed_categories", indices = [Index(value = ["id"], unique = true)])
data class DradeLioEntity(
    val id: Long,
    val nameEn: String,
    val displayName: String,
    val imageUrl: String?,
    val meta: String?,
    val parent: String,
    val group: Long
) {
    /**
     * Room assigns rowId on insert while the unique index on id rejects duplicate category ids.
     */
    @PrimaryKey(autoGenerate = true)
    var rowId: Long = 0

    companion object
}
