/*
 * Serializable page of notification feed items, read from the "notif" key, together with a count
 * offset.
 */
package com.valbeto.features.notificationnewsfeed.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class NotificationNewsFeedDto(
    val countOffset: Long,
    @SerialName("notif")
    val data: List<NotificationNewsFeedItemDto>,
)
