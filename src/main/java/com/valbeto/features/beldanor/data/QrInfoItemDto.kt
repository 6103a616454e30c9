/*
 * Serializable QR info item with display text, an image URL and an Android app-version range.
 */
package com.valbeto.features.beldanor.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class QrInfoItemDto(
    val id: String,
    val title: String,
    val subTitle: String,
    val imgUrl: String,
    @SerialName("minAppVersionAndroid")
    val minAppVersion: Long,
    @SerialName("maxAppVersionAndroid")
    val maxAppVersion: Long = Long.MAX_VALUE
)
