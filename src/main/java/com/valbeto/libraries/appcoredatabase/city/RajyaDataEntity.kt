/*
 * Room table of rajya entries, one row per id by the unique index, with display order, priority,
 * active state and a mutable selected flag.
 */
package com.valbeto.libraries.appcoredatabase.city

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

@Entity(
    tableName = "rajya_data",
    indices = [Index(name = "index_rajya_data", value = ["id"], unique = true)],
)
/**
 * imgUrlSuffix is nullable, so rows built through the secondary constructor store null for it.
 */
class RajyaDataEntity(
    @JvmField val rajyaId: Long,
    @JvmField val dispName: String,
    @JvmField val engName: String,
    @JvmField val imgUrlSuffix: String?,
    @JvmField val position: Int,
    @JvmField var selected: Boolean,
    @JvmField val isActive: Boolean,
    @JvmField val priority: Int,
) {
    /**
     * 0 marks the key as unset, so Room generates it on insert.
     */
    @PrimaryKey(autoGenerate = true)
    @JvmField var rowId: Long = 0

    // Same as the primary constructor, without an image suffix.
    constructor(
        id: Long,
        dispName: String,
        engName: String,
        position: Int,
        selected: Boolean,
        isActive: Boolean,
        priority: Int,
    ) : this(id, dispName, engName, null, position, selected, isActive, priority)
}
