/*
 * Room table of suggested cities; with no unique index on cityId, nothing stops the same city
 * appearing in several rows.
 */
package com.valbeto.libraries.appcoredatabase.city

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(
    tableName = "city_suggestion",
)
class CitySuggestionEntity(
    @JvmField val cityId: Long,
    @JvmField val dispName: String,
    @JvmField val engName: String,
    @JvmField val position: Int,
    @JvmField var selected: Boolean,
) {
  @PrimaryKey(autoGenerate = true)
  @JvmField var rowId: Long = 0
}
