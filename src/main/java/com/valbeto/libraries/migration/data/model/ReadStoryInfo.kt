/*
 * Room entity keeping one row per story id, with that story's version and read time.
 */
package com.valbeto.libraries.migration.data.model

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class ReadStoryInfo(

    @PrimaryKey(autoGenerate = false)
    var storyId: String? = null, var storyVersion: String? = null, var readTime: Long = 0
)
