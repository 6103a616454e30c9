/*
 * Serializable preference-sync reply read from the JSON keys "stat" and "cities".
 */
package com.valbeto.libraries.usersync.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The city list defaults to null when "cities" is absent.
 */
@Serializable
data class UserPreferenceSyncResponseDTO(
    @SerialName("stat")
    val status: String,
    @SerialName("cities")
    val rajyaNCitiesOrderList: List<UserCityDTO>? = null
)
