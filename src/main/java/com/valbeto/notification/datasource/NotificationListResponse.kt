/*
 * Decoded by kotlinx.serialization from a JSON object whose "data" array holds the notification
 * entries.
 */
package com.valbeto.notification.datasource

import com.valbeto.notification.model.NotificationResponse
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class NotificationListResponse(
    @SerialName("data") val data: List<NotificationResponse>
)
