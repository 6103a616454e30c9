/*
 * Serializable body for saving one category's toggle state by id and type; token may be null.
 */
package com.valbeto.features.notificationsettings.data.remotedatasource

import kotlinx.serialization.Serializable

@Serializable
data class ApiSaveNotificationCategoryRequestDTO(
    val id: Long,
    val toggleStatus: Boolean,
    val type: String,
    val token: String?
)
