/*
 * Room row holding a sub-category story's string data, identified by a generated id and looked up
 * by category and type.
 */
package com.valbeto.libraries.appcoredatabase.series

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * The index is not unique, so one category and type may map to many stories.
 */
@Entity(
    tableName = "sub_cat_story_entity",
    indices = [Index(value = ["catId", "type"])]
)
data class SubCatStoryEntity(
    @JvmField val storyId: String,
    @JvmField val catId: String,
    @JvmField val type: String,
    @JvmField val data: String
) {
    /**
     * Left at zero, Room assigns a fresh id on insert.
     */
    @PrimaryKey(autoGenerate = true)
    @JvmField var rowId: Long = 0
}
