/*
 * Holds a decoded notification category response: an optional page heading and a required category
 * list read from the JSON key content.
 */
package com.valbeto.features.notificationsettings.data.remotedatasource

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class NotificationCategoryListDTO(
    val pageHead: String? = null,
    @SerialName("content") val categoryList: List<NotificationCategoryDTO>
)
