/*
 * Serializable save-city response: JSON key stat maps to status, and cities maps to a
 * RajyaCityOrderDTO list that decodes as null when absent.
 */
package com.valbeto.features.locationselection.data.remotedatasource

import com.valbeto.libraries.cityselectioncommon.data.remote.RajyaCityOrderDTO
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SaveCityResponseDTO(
    @SerialName("stat") val status : String,
    @SerialName("cities") val rajyaNCitiesOrderList : List<RajyaCityOrderDTO> ?= null
)
