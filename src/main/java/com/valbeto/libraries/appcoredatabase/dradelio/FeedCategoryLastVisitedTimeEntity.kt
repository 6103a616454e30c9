/*
 * Row of category_last_visited_time: for one feed category, when the user last visited it and when
 * its feed was last fetched successfully, both in epoch milliseconds.
 */
package com.valbeto.libraries.appcoredatabase.dradelio

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "category_last_visited_time")
data class FeedCategoryLastVisitedTimeEntity(
    @PrimaryKey @JvmField val catId: Long,
    @JvmField val lastVisitTime: Long,
    @JvmField val lastFetchSuccessTime: Long,
)
