/*
 * Room table mapping each id to a sortOrder and display name, with the unique index allowing one
 * row per id.
 */
package com.valbeto.libraries.appcoredatabase.city

import androidx.room.Entity
import androidx.room.Index

@Entity(
    tableName = "rajya_city_order",
    indices = [Index(name = "index_rajya_city_order", value = ["id"], unique = true)],
)
class RajyaCityOrderEntity(
    @JvmField val sortOrder: Int,
    @JvmField val cityId: Long,
    @JvmField val displayName: String,
) {
}
