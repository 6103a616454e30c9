/*
 * Serializable response wrapper in which the JSON key stat fills status and the key states fills
 * the list of RajyaDTO entries.
 */
package com.valbeto.libraries.cityselectioncommon.data.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class RajyaListDTO(
    @SerialName("stat") val status: String,
    @SerialName("states") val list: List<RajyaDTO>
)
