/*
 * Decodes the authentication response JSON into tokens, a user id and a nested country. Every
 * field defaults to null, so a response that leaves out any key still decodes.
 */
package com.valbeto.libraries.core.network.authentication.data.remotedatasource

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AuthApiDTO(
    @SerialName("at")
    val authToken:String? = null,
    @SerialName("rt")
    val refreshToken:String? = null,
    @SerialName("uid")
    val userId:String? = null,

    val country: CountryDTO? = null
)
