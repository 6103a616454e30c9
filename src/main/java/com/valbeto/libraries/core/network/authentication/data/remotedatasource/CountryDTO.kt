/*
 * Holds the country nested in the authentication response. No field has a default, so a country
 * object that lacks any of its keys fails to decode.
 */
package com.valbeto.libraries.core.network.authentication.data.remotedatasource

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CountryDTO(

    @SerialName("code")
    val countryCode:String,
    @SerialName("region")
    val regionCode:String,
    @SerialName("name")
    val countryName:String,
    @SerialName("iconUrl")
    val countryIconUrl:String,
    val gdpr:Boolean
)
