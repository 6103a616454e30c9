/*
 * Room table of explore items, also serving as the content table indexed by explore_data_fts for
 * text search.
 */
package com.valbeto.libraries.appcoredatabase.explore

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "explore_data")
class ExploreDataEntity(
    @JvmField val exploreId: Long,
    @JvmField val nameEn: String,
    @JvmField val displayName: String,
    @JvmField val imageUrl: String?,
) {
  @PrimaryKey(autoGenerate = true)
  @JvmField var rowId: Long = 0
}
