/*
 * Room row holding a series widget's string data, identified by a generated id and looked up by
 * widget and type.
 */
package com.valbeto.libraries.appcoredatabase.series

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * The index is not unique, so one widget and type may map to many rows.
 */
@Entity(
    tableName = "series_widget_entity",
    indices = [Index(value = ["widgetId", "type"])]
)
data class EvtaNexEntity(
    @JvmField val storyId: String,
    @JvmField val widgetId: String,
    @JvmField val type: String,
    @JvmField val data: String
) {
    /**
     * Left at zero, Room assigns a fresh id on insert.
     */
    @PrimaryKey(autoGenerate = true)
    @JvmField var rowId: Long = 0
}
