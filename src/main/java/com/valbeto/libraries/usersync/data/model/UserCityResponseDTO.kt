package com.valbeto.libraries.usersync.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Response DTO that contains a list of locations and section metadata.
 *
 * @property userCities The locations, serialized as "cities".
 * @property sectionMeta Metadata of the sections, keyed by string.
 */
@Serializable
data class UserCityResponseDTO(
    @SerialName("cities")
    val userCities: List<UserCityDTO>,
    val sectionMeta: Map<String, String>
)
