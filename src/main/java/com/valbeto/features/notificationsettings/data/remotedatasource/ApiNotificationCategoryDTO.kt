/*
 * Decodes the JSON data array into categories; a missing data key makes decoding fail.
 */
package com.valbeto.features.notificationsettings.data.remotedatasource

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ApiNotificationCategoryDTO(
    @SerialName("data")
    val categories: List<NotificationCategoryListDTO>,
)
