/*
 * JSON body with a required fcmToken and an optional oldToken that becomes null when the key is
 * absent.
 */
package com.valbeto.notification.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class FCMTokenInfo(
    @SerialName("oldToken") val oldToken: String? = null,
    @SerialName("fcmToken") val fcmToken: String
)
