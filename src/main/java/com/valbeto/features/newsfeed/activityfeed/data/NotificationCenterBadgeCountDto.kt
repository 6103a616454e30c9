/*
 * Badge counts decoded by kotlinx.serialization; absent social or news keys decode as zero.
 */
package com.valbeto.features.newsfeed.activityfeed.data

import kotlinx.serialization.Serializable

@Serializable
data class NotificationCenterBadgeCountDto(
    val social: Long = 0,
    val news: Long = 0,
    val total: String = ""
)
