/*
 * Serializable payload pairing a stat string with a list of category entries.
 */
package com.valbeto.features.explore.data.dataSource.remote

import kotlinx.serialization.Serializable

@Serializable
data class ExploreDataDTO(
    val stat: String,
    val cats: List<ExploreDatum>,
)
