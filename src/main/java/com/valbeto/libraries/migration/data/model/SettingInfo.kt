/*
 * Room entity for settings menu entries keyed by a caller-supplied id, with gdprBlock kept as
 * nullable text.
 */
package com.valbeto.libraries.migration.data.model

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class SettingInfo(

    @PrimaryKey(autoGenerate = false)
    var id: String? = null,
    var name: String? = null,
    var icon: String? = null,
    var action: String? = null,
    var gdprBlock: String? = null
)
