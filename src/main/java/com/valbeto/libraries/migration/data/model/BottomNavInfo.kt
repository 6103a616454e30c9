/*
 * Room entity for bottom navigation items, keyed by a generated serial rather than by id.
 */
package com.valbeto.libraries.migration.data.model

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A serial of 0 lets Room assign the next row number on insert, so id values may repeat.
 */
@Entity
data class BottomNavInfo(
    @PrimaryKey(autoGenerate = true)
    var serial: Int = 0,
    var id: String? = null,
    var name: String? = null,
    var action: String? = null,
    var icon: String? = null,
    var iconActive: String? = null,
    var isNew: String? = null,
    var gdprBlock: Int = 0,
    var bottomType: Int = 0
)
