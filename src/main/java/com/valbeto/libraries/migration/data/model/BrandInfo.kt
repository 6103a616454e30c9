/*
 * Room entity holding one brand entry per caller-supplied id, with all columns as nullable text.
 */
package com.valbeto.libraries.migration.data.model

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class BrandInfo(

    @PrimaryKey(autoGenerate = false)
    var id: String? = null,
    var name: String? = null,
    var icon: String? = null,
    var action: String? = null,
    var isNew: String? = null,
    var gdprBlock: String? = null
)
