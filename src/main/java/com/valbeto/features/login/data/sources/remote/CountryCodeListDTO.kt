/*
 * Maps a JSON response with keys icon_base_url and code_list, the latter a list of country
 * entries.
 */
package com.valbeto.features.login.data.sources.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CountryCodeListDTO(
    @SerialName("icon_base_url") val iconBaseUrl: String,
    @SerialName("code_list") val list: List<CountryCodeDTO>
)
