/*
 * Holds the e-paper API reply as decoded by kotlinx.serialization. The JSON keys dispMsg and
 * editions map to displayMsg and list, and absent keys fall back to empty or zero defaults.
 */
package com.valbeto.epaper.epapermain.data.remotedatasource

import com.valbeto.epaper.epapermain.data.model.EpaperInfo
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class EpaperApiResponse(
    val stat: String = "",
    val statCode: Int = 0,
    @SerialName("dispMsg")
    val displayMsg: String = "",
    val reqDate: String = "",
    @SerialName("editions")
    val list: List<EpaperInfo> = emptyList(),
)
