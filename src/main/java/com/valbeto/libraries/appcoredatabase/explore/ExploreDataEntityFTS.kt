/*
 * FTS4 table over explore_data's nameEn and displayName columns, so those names can be matched
 * with full-text queries.
 */
package com.valbeto.libraries.appcoredatabase.explore

import androidx.room.Entity
import androidx.room.Fts4

@Entity(tableName = "explore_data_fts")
@Fts4(contentEntity = ExploreDataEntity::class)
data class ExploreDataEntityFTS(
    @JvmField val nameEn: String,
    @JvmField val displayName: String,
)
