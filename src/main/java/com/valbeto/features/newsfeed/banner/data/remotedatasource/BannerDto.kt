/*
 * Holds one banner as decoded by kotlinx.serialization, and optional fields take their defaults
 * when the JSON omits them.
 */
package com.valbeto.features.newsfeed.banner.data.remotedatasource

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class BannerDto(
    val id: String,
    val imageUrl: String,
    val actionUrl: String,
    val actionTarget: String,
    val landingCatId: Long? = null,
    val hideCross: Boolean = false,
    val dismissOnClick: Boolean = false,
    val trackingEvent: String,
    val categories: List<Long>,
    @SerialName("minAppVersionAndroid") val minAppVersion: Long,
    @SerialName("maxAppVersionAndroid") val maxAppVersion: Long,
    val cityIds: List<Long>,
    val actionData: String? = null
)
