package com.valbeto.libraries.usersync.data.model

import kotlinx.serialization.Serializable

/**
 * Data Transfer Object (DTO) representing a location.
 *
 * @property id ID of the location.
 * @property dispName Display name of the location.
 * @property engName English name of the location.
 * @property section Section to which the location belongs.
 * @property selected Whether the location is selected or not.
 * @property stateId ID of the state, if applicable.
 * @property stateName State name, if applicable.
 * @property cityCount Number of cities in the location (if applicable).
 */
@Serializable
data class UserCityDTO(
    val id: Long,
    val dispName: String,
    val engName: String,
    val section: Int,
    var selected: Boolean = false,
    val stateId: Long? = null,
    val stateName: String? = null,
    val cityCount: Int = 0
)
