/*
 * Room table row linking a city id to its edition codes, which a type converter stores in one
 * column.
 */
package com.valbeto.epaper.commons.belvevan.localdatasource

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import converters.IntListTypeConverter

@Entity(
    tableName = "city_edition",
    indices = [Index(name = "index_city_edition", unique = true, value = ["id"])],
)
data class BelveVanEntity(
    @JvmField val id: Int,
    @TypeConverters(IntListTypeConverter::class)
    @JvmField val editionCodeList: List<Int>,
) {
    /**
     * The key starts at 0 so Room assigns it on insert, while the unique index keeps each id to
     * one row.
     */
    @PrimaryKey(autoGenerate = true)
    @JvmField var rowId: Long = 0
}
