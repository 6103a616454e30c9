package com.valbeto.features.locationselection.data.remotedatasource

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Data model for the GPS location request payload.
 *
 * @property latitude The latitude coordinate as a string.
 * @property longitude The longitude coordinate as a string.
 * @property addressList The addresses sent with the request.
 */
@Serializable
data class GpsLocationRequestDTO(
    val latitude: String?,
    val longitude: String?,
    @SerialName("address_list")
    val addressList: List<GpsRequestDTO>?
)
