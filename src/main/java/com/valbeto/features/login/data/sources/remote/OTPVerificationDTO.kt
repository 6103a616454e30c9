/*
 * Serializable value holding at and uid, both required non-null strings.
 */
package com.valbeto.features.login.data.sources.remote

import kotlinx.serialization.Serializable

@Serializable
data class OTPVerificationDTO(
    val at: String,
    val uid: String,
)
