/*
 * Room table of paging cursors per feed; feedId as primary key gives each feed one row, with
 * nullable cursors and start and end-reached flags.
 */
package com.valbeto.libraries.appcoredatabase.cursortracker

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "cursor_info")
data class CursorInfoEntity(
    @PrimaryKey @JvmField val feedId: Long,
    @JvmField val previousCursor: String?,
    @JvmField val nextCursor: String?,
    @JvmField var isEndReached: Boolean,
    @JvmField var isStartReached: Boolean,
)
