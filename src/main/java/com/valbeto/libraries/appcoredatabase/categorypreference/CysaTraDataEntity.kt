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
internal class CysaTraDataEntity(
    val id: Long,
    val dispName: String,
    val engName: String,
    val imageUrl: String,
    var selected: Boolean,
) {
  /**
   * Left at 0 so Room assigns the next rowid on insert.
   */
  @PrimaryKey(autoGenerate = true)
  var rowId: Long = 0
}
