/*
 * Category entry like ExploreDatum, but with meta typed as a nullable Meta.
 */
package com.valbeto.features.explore.data.repository

import kotlinx.serialization.Serializable

@Serializable
data class ExploreData(
    val id: Long,
    val nameEn: String,
    val displayName: String,
    val meta : Meta?,
) {
    /** The English name, as the explore screen tracks a tapped category by it */
    val englishName: String get() = nameEn
}
