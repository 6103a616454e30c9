/*
 * A reward banner item decoded by kotlinx.serialization; every field is required except deeplink,
 * which stays raw JSON and is null when absent.
 */
package com.valbeto.libraries.rewardcommons.data.datasource.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

@Serializable
data class RewardsBannerItemDto(
    @SerialName("id") val bannerItemId: String,
    val bannerText: String,
    val imageUrl: String,
    val bgColor: String,
    val deeplink: JsonObject? = null,
    val minAppVersionAndroid: Long,
)
