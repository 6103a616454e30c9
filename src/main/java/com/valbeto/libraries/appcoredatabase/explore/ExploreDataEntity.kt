/*
 * Room table of explore items, also serving as the content table indexed by explore_data_fts for
 * text search.
 */
package com.valbeto.libraries.appcoredatabase.explore

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "explore_data")
internal class ExploreDataEntity(
    val exploreId: Long,
    val nameEn: String,
    val displayName: String,
    val imageUrl: String?,
) {
  @PrimaryKey(autoGenerate = true)
  var rowId: Long = 0
}
