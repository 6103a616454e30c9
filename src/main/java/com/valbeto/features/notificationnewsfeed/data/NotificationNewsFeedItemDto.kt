/*
 * Serializable notification entry. Every field except imageUrl must be present when decoding, and
 * imageUrl becomes null when it is missing.
 */
package com.valbeto.features.notificationnewsfeed.data

import kotlinx.serialization.Serializable

@Serializable
data class NotificationNewsFeedItemDto(
    val ntid: String,
    val description: String,
    val imageUrl: String? = null,
    val landingLink: String,
    val sentTime: Long,
    val notifType: String,
)
