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
    @JvmField val id: String,

    /**
     * Type of the bottomsheet
     */
    @JvmField val type: String,

    /**
     * Data for the bottomsheet
     */
    @JvmField val data: String,

    @JvmField val appSession: Long?,
    @JvmField val startTime: Long?,
    @JvmField val expiry: Long?,

    @JvmField val minAppVersion: Long,
    @JvmField val maxAppVersion: Long
) {
    /**
     * Room generates this surrogate key on insert while it is 0.
     */
    @PrimaryKey(autoGenerate = true)
    @JvmField var autoId: Long = 0
}
