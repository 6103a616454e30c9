/*
 * Room entity listing city and state pairs, with explicit column names so that renaming a property
 * leaves the table unchanged.
 */
package com.valbeto.libraries.migration.data.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * An id of 0 lets Room generate the key on insert.
 */
@Entity
data class CityStateInfo(
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    var id: Long = 0L,

    @ColumnInfo(name = "state")
    var state: String? = null,

    @ColumnInfo(name = "state_code")
    var state_code: String? = null,

    @ColumnInfo(name = "city")
    var city: String? = null

)
