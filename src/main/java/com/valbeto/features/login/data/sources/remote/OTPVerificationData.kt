/*
 * Serializable msisdn and otp pair, encoded under their own property names.
 */
package com.valbeto.features.login.data.sources.remote

import kotlinx.serialization.Serializable

@Serializable
data class OTPVerificationData(
    val msisdn: String,
    val otp: String,
)
