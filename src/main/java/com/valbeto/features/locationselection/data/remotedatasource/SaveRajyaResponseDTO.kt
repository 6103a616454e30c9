/*
 * Serializable save-states response: JSON key stat maps to status and cities to the order list of
 * the user's states and cities, null when absent. cityCount is not sent by the server: the sync
 * use case sets it to the number of cities in the locally selected states, and the state screen
 * opens city selection when it is above zero.
 */
package com.valbeto.features.locationselection.data.remotedatasource

import com.valbeto.libraries.cityselectioncommon.data.remote.RajyaCityOrderDTO
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class SaveRajyaResponseDTO(
    @Transient var cityCount: Int = 0,
    @SerialName("stat") val status: String = "ok",
    @SerialName("cities") val cityOrderList: List<RajyaCityOrderDTO>? = null,
)
