/*
 * Holds the text and image for an auto-start prompt; the JSON keys brand and img fill brandName
 * and imgUrl.
 */
package com.valbeto.features.notificationsettings.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class NotificationAutoStartDTO(
    @SerialName("brand")
    val brandName: String,
    val title: String,
    val msg: String,
    @SerialName("img")
    val imgUrl: String
)
