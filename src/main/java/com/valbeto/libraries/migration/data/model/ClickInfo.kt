/*
 * Room entity recording an integer type for each caller-supplied id.
 */
package com.valbeto.libraries.migration.data.model

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class ClickInfo(

    @PrimaryKey(autoGenerate = false)
    var id: String? = null,
    var type: Int = 0
)
