/*
 * Maps one JSON country entry, keys code, name and img_suffix, onto three required string
 * properties.
 */
package com.valbeto.features.login.data.sources.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CountryCodeDTO(
    @SerialName("code") val countryCode: String,
    @SerialName("name") val countryName: String,
    @SerialName("img_suffix") val imgSuffix: String
)
