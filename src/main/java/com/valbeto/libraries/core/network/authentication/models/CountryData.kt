/*
 * A serializable country record with no field defaults, so decoding fails when input omits any
 * field.
 */
package com.valbeto.libraries.core.network.authentication.models

import kotlinx.serialization.Serializable

@Serializable
data class CountryData(
    val countryCode: String,
    val regionCode: String,
    val countryName: String,
    val countryIconUrl: String,
    val gdpr: Boolean,
)
