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
internal class CitySuggestionEntity(
    val cityId: Long,
    val dispName: String,
    val engName: String,
    val position: Int,
    var selected: Boolean,
) {
  @PrimaryKey(autoGenerate = true)
  var rowId: Long = 0
}
