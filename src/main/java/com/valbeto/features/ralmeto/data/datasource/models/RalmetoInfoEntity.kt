/*
 * One rashi entry that serves as both the row of the ralmeto_info table and an item of the
 * serialized remote list; autoId of 0 lets Room assign a key on insert.
 */
package com.valbeto.features.ralmeto.data.datasource.models

import androidx.room.Entity
import androidx.room.PrimaryKey
import kotlinx.serialization.Serializable

@Serializable
@Entity(tableName = "ralmeto_info")
data class RalmetoInfoEntity(
    @PrimaryKey(autoGenerate = true)
    @JvmField val autoId: Int = 0,
    @JvmField val id: Int,
    @JvmField val displayName: String,
    @JvmField val engName: String,
    @JvmField val img: String,
    @JvmField val letters: String
)
