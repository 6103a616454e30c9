/*
 * Serializable user record in which msisdn is required, while name and pic may be absent and then
 * default to null.
 */
package com.valbeto.features.login.data.sources.remote

import kotlinx.serialization.Serializable

@Serializable
data class UserDTO(
    val msisdn: String,
    val name: String? = null,
    val pic: String? = null,
)
