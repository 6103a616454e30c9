/*
 * Serializable sync reply pairing a city response with a category preference list.
 */
package com.valbeto.libraries.usersync.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Neither field has a default, so decoding fails if "cities" or "preferredCats" is missing.
 */
@Serializable
data class UserSyncResponseDTO(
    @SerialName("cities")
    val userCitiesResponse: UserCityResponseDTO,
    @SerialName("preferredCats")
    val preferredCategoriesResponse: CategoryPreferenceListDTO
)
