/*
 * Room table of country codes, names and image suffixes; with no unique index, duplicate codes are
 * allowed.
 */
package com.valbeto.libraries.appcoredatabase.country

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "country_code")
data class CountryCodeEntity(
    @JvmField val countryCode: String,
    @JvmField val countryName: String,
    @JvmField val imgSuffix: String,
) {
  @PrimaryKey(autoGenerate = true)
  @JvmField var rowId: Long = 0
}
