/*
 * Room row for the widget_info table, with id kept unique by its own named index.
 */
package com.valbeto.libraries.appcoredatabase.widget

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

@Entity(
    tableName = "widget_info",
    indices = [
        Index("id", unique = true, name = "index_widget_info"),
    ]
)
data class WidgetInfoEntity(
    val id: String,
    val type: String,
    val minAppVersion: Long,
    val data: String,
    val meta: String?,
) {
    /**
     * Declared outside the constructor, so equals, hashCode and copy ignore it; Room fills it on
     * insert when it is 0.
     */
    @PrimaryKey(autoGenerate = true)
    var autoId: Long = 0

}
