/*
 * Room table of bottom sheets shown on app open, each with a type, a string payload, optional
 * session, start and expiry values, and an app-version range.
 */
package com.valbeto.libraries.appcoredatabase.bottomsheet

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * The named unique index makes a second insert with the same id conflict, even though rowId is the
 * primary key.
 */
@Entity(
    tableName = "app_open_bottom_sheet",
    indices = [
        Index(value = ["id"], name = "index_app_open_bottom_sheet", unique = true)
    ]
)
data class AppOpenBottomSheetEntity(
    /**
     * Unique ID for the bottomsheet
     */
    val id: String,

    /**
     * Type of the bottomsheet
     */
    val type: String,

    /**
     * Data for the bottomsheet
     */
    val data: String,

    val appSession: Long?,
    val startTime: Long?,
    val expiry: Long?,

    val minAppVersion: Long,
    val maxAppVersion: Long
) {
    /**
     * Room generates this surrogate key on insert while it is 0.
     */
    @PrimaryKey(autoGenerate = true)
    internal var rowId: Long = 0
}
