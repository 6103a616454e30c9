/*
 * Holds one city decoded from JSON, with its display name read from the dispName key.
 */
package com.valbeto.libraries.cityselectioncommon.data.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * If the JSON has no selected key it decodes as false, and no stateId key gives 0.
 */
@Serializable
data class CityDTO(
    val id: Long,
    @SerialName("dispName") val name: String,
    val engName: String,
    val section: Int,
    var selected: Boolean = false,
    val stateId: Long? = 0,
    val stateName: String? = null,
)
