/*
 * Wraps suggestion results: status is read from stat, and the items come from the states key.
 */
package com.valbeto.libraries.cityselectioncommon.data.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CitySuggestionDTO(
    @SerialName("stat") val status: String,
    @SerialName("states") val list: List<CitySuggestionItemDTO>
)
