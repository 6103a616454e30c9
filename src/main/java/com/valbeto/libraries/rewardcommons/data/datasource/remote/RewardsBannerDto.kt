/*
 * A serializable wrapper that holds the list of reward banner items.
 */
package com.valbeto.libraries.rewardcommons.data.datasource.remote

import kotlinx.serialization.Serializable

@Serializable
data class RewardsBannerDto(
    val banners: List<RewardsBannerItemDto>,
)
