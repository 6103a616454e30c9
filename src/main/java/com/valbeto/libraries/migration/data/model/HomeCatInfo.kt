/*
 * Room entity mapping a category id to its display name and color, stored in snake_case columns.
 */
package com.valbeto.libraries.migration.data.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class HomeCatInfo(

    @PrimaryKey
    var id: String = "", @ColumnInfo(name = "display_name")
    var displayName: String? = "", @ColumnInfo(name = "color")
    var color: String? = ""
)
