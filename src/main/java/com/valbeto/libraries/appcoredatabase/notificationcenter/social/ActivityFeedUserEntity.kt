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
    @JvmField val key: String,
    @JvmField val value: String? = null,
    @JvmField val defaultValue: String,
    @JvmField val type: Int
)
