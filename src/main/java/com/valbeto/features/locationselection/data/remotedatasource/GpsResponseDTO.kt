/*
 * Serializable reply with a required status and an optional city, rajya and list of
 * RajyaCityOrderDTO, each null when absent.
 */
package com.valbeto.features.locationselection.data.remotedatasource

import com.valbeto.libraries.cityselectioncommon.data.remote.RajyaCityOrderDTO
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * JSON key "stat" maps to status and "cities" to rajyaNCitiesOrderList.
 */
@Serializable
data class GpsResponseDTO(
    @SerialName(value = "stat") val status: String,
    val gpsCity: GpsCityDTO? = null,
    val gpsState: GpsRajyaDTO? = null,
    @SerialName("cities") val rajyaNCitiesOrderList: List<RajyaCityOrderDTO>? = null
)
