/*
 * Wraps a city list response: status is read from the stat key, and cityLimit is null when absent.
 */
package com.valbeto.libraries.cityselectioncommon.data.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CityListDTO(
    @SerialName("stat") val status: String,
    val cityLimit: Int? = null,
    val cities: List<CityDTO>,
)
