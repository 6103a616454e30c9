/*
 * Serializable network model for one city, with its edition codes read from the JSON key edCodes.
 */
package com.valbeto.epaper.commons.belvevan.remotedatasource

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class BelveVanData(
    val id: Int,
    @SerialName("edCodes")
    val editionCodeList: List<Int>,
)
