/*
 * Room entity storing string key-value pairs, one row per distinct key.
 */
package com.valbeto.libraries.appcoredatabase.samplefeature.utils

import androidx.room.Entity

@Entity(primaryKeys = ["key"])
data class StringKeyValuePair(
    @JvmField val key: String, @JvmField val value: String
)
