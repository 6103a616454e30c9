/*
 * One suggested entry with the same id, name and section fields as CityDTO, but no selection or
 * state fields.
 */
package com.valbeto.libraries.cityselectioncommon.data.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CitySuggestionItemDTO(
    val id: Long,
    @SerialName("dispName") val name: String,
    val engName: String,
    val section: Int
)
