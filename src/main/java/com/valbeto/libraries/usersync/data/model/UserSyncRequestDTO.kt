/*
 * Serializable request body carrying a user id with that user's chosen city and category ids.
 */
package com.valbeto.libraries.usersync.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * uid is a var, so it can be reassigned after construction.
 */
@Serializable
data class UserSyncRequestDTO(
    @SerialName("uid")
    var uid: String,
    @SerialName("cities")
    val userCityIds: List<Long>,
    @SerialName("preferredCats")
    val preferredCategoryIds: List<Long>
)
