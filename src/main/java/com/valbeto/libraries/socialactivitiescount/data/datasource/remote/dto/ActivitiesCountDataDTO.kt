/*
 * Serializable wrapper holding the list of per-story activity counts.
 */
package com.valbeto.libraries.socialactivitiescount.data.datasource.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class ActivitiesCountDataDTO(
    val data: List<ActivitiesCountsDTO>,
)
