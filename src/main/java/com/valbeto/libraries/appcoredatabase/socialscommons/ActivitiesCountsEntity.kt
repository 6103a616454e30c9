/*
 * Room table recording, per story id, whether it is bookmarked and when the bookmark was clicked.
 */
package com.valbeto.libraries.appcoredatabase.socialscommons

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A new row starts unbookmarked with a click time of 0.
 */
@Entity(tableName = "activities_counts")
data class ActivitiesCountsEntity(
    @PrimaryKey @JvmField val storyId: Long,
    @JvmField val bookmark: Boolean = false,
    @JvmField val bookmarkClickTime: Long = 0L
)
