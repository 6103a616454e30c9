/*
 * Serializable response wrapper whose JSON cities array decodes into a list of BelveVanData.
 */
package com.valbeto.epaper.commons.belvevan.remotedatasource

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class BelveVanResponseDTO(
    @SerialName("cities")
    val cityList: List<BelveVanData>,
)
