/*
 * Room row pairing one banner id with one category id; the composite index starts with catId, so
 * it serves lookups by category.
 */
package com.valbeto.libraries.appcoredatabase.banner

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

@Entity(
    tableName = "bannerCategoryMapping",
    indices = [Index(value = ["catId", "bannerId"])]
)
data class BannerCategoryMappingEntity(
    @JvmField val catId: Long,
    @JvmField val bannerId: String
) {
    /**
     * Room assigns this on insert while it is 0, so the same pair can be stored more than once.
     */
    @PrimaryKey(autoGenerate = true)
    @JvmField var rowId: Long = 0
}
