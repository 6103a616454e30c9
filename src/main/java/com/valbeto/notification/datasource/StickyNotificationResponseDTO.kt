/*
 * Decoded by kotlinx.serialization from a JSON object whose "data" array holds the sticky
 * notification entries.
 */
package com.valbeto.notification.datasource

import com.valbeto.notification.model.StickyNotificationInfoDTO
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class StickyNotificationResponseDTO(
    @SerialName("data") val data: List<StickyNotificationInfoDTO>
)
