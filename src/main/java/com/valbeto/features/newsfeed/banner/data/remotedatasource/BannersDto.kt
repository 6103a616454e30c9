/*
 * Top-level banner response, where a missing banners key decodes to an empty list.
 */
package com.valbeto.features.newsfeed.banner.data.remotedatasource

import kotlinx.serialization.Serializable

@Serializable
data class BannersDto(
    val banners: List<BannerDto> = emptyList(),
)
