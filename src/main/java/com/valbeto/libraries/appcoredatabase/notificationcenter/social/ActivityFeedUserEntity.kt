/*
 * A serializable Room entity for one key entry: an optional value, a required default value and an
 * integer type code.
 */
package com.valbeto.libraries.appcoredatabase.notificationcenter.social

import androidx.room.Entity
import kotlinx.serialization.Serializable

@Serializable
@Entity
data class ActivityFeedUserEntity(
    val key: String,
    val value: String? = null,
    val defaultValue: String,
    val type: Int
)
