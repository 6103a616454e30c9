/*
 * Room table keeping optional metadata text per category id, one row per category.
 */
package com.valbeto.libraries.appcoredatabase.subcategory

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "sub_category_meta_entity")
data class SubCategoryMetaEntity(
    @PrimaryKey
    @JvmField val categoryId: Long,
    @JvmField val metadata: String?
)
