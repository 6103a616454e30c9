/*
 * Serializable request body carrying mobile and otp, written under the short keys md and ot.
 */
package com.valbeto.features.login.data.sources.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class OtpVerificationPost(
    @SerialName("md")
    val mobile: String,
    @SerialName("ot")
    val otp: String,
)
