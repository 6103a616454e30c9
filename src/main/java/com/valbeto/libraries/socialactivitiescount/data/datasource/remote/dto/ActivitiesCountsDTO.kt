/*
 * Serializable per-story entry, whose JSON key selfBookmark maps onto bookmark.
 */
package com.valbeto.libraries.socialactivitiescount.data.datasource.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ActivitiesCountsDTO(
    val storyId: Long,
    @SerialName("selfBookmark") val bookmark: Boolean
)
