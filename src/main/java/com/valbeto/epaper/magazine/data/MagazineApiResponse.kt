/*
 * Models the magazine editions API response, with defaults so missing fields decode to an empty
 * string, zero or an empty list, and the editions array becomes MagazineInfo items.
 */
package com.valbeto.epaper.magazine.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MagazineApiResponse(
    @SerialName("stat")
    val stat: String = "",
    @SerialName("statCode")
    val statCode: Int = 0,
    @SerialName("dispMsg")
    val displayMsg: String = "",
    @SerialName("reqDate")
    val reqDate: String = "",
    @SerialName("editions")
    val list: List<MagazineInfo> = emptyList(),
)
