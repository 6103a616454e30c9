/*
 * The error body the API sends with a failed call: its HTTP status and a message for the user.
 * LoginRemoteDataSource decodes it from an HttpException's body into DeepLinkException.
 */
package com.valbeto.libraries.core.network

import kotlinx.serialization.Serializable

@Serializable
data class ErrorDTO(
    val status: Int? = null,
    val message: String? = null,
)
