/*
 * Room table of categories with a mutable selected flag; the unique index allows one row per id.
 */
package com.valbeto.libraries.appcoredatabase.categorypreference

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

@Entity(
    tableName = "categories_preference",
    indices = [Index(name = "index_categories_preference", value = ["id"], unique = true)],
)
class CysaTraDataEntity(
    @JvmField val categoryId: Long,
    @JvmField val displayName: String,
    @JvmField val englishName: String,
    @JvmField val imageUrl: String,
    @JvmField var selected: Boolean,
) {
  /**
   * Left at 0 so Room assigns the next rowid on insert.
   */
  @PrimaryKey(autoGenerate = true)
  @JvmField var rowId: Long = 0
}
