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
    @JvmField val id: String,
    @JvmField val type: String,
    @JvmField val minAppVersion: Long,
    @JvmField val data: String,
    @JvmField val meta: String?,
) {
    /**
     * Declared outside the constructor, so equals, hashCode and copy ignore it; Room fills it on
     * insert when it is 0.
     */
    @PrimaryKey(autoGenerate = true)
    @JvmField var autoId: Long = 0

}
