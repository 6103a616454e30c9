/*
 * One decoded notification category; an absent toggleStatus becomes null, an absent modifiable
 * becomes true, and both stay mutable.
 */
package com.valbeto.features.notificationsettings.data.remotedatasource

import kotlinx.serialization.Serializable

@Serializable
data class NotificationCategoryDTO(
    val id: Long,
    val name: String,
    val engName: String,
    val type: String,
    var toggleStatus: Boolean? = null,
    var modifiable: Boolean = true,
)
