/*
 * Response body of the header call: a missing banners field decodes to an empty list, and missing
 * widgets to null.
 */
package com.valbeto.features.newsfeed.feedheader.data.remote

import com.valbeto.features.newsfeed.banner.data.remotedatasource.BannerDto
import kotlinx.serialization.Serializable

@Serializable
data class FeedHeaderDto(
    val banners: List<BannerDto> = listOf(),
    val widgets: WidgetsDto? = null,
)
