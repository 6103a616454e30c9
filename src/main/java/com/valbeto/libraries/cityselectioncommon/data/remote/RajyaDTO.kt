/*
 * Serializable Rajya entry decoded from JSON, with name read from dispName; iconUrl, selected and
 * cityCount have defaults so JSON without them still decodes, and selected stays mutable after
 * decoding.
 */
package com.valbeto.libraries.cityselectioncommon.data.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class RajyaDTO(
    val id: Long,
    @SerialName("dispName") val name: String,
    val engName: String,
    val iconUrl: String? = null,
    val section: Int,
    var selected: Boolean = false,
    val cityCount: Int = 0
)
