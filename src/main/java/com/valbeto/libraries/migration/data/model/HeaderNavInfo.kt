/*
 * Room entity for header navigation items, one row per caller-supplied id, with gdprBlock stored
 * as an integer.
 */
package com.valbeto.libraries.migration.data.model

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class HeaderNavInfo(

    @PrimaryKey(autoGenerate = false)
    var id: String? = null,
    var name: String? = null,
    var action: String? = null,
    var icon: String? = null,
    var isNew: String? = null,
    var gdprBlock: Int = 0
)
