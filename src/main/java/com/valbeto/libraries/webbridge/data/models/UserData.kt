/*
 * Serializable user profile mapped to snake_case JSON keys; none of the five fields has a default,
 * so decoding fails if any key is missing.
 */
package com.valbeto.libraries.webbridge.data.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class UserData(
    @SerialName("unique_id")
    val uniqueId: String,
    @SerialName("is_signed_in")
    val isSignedIn: Boolean,
    @SerialName("phone_number")
    val phoneNumber: String,
    @SerialName("user_name")
    val userName: String,
    @SerialName("photo_url")
    val photoUrl: String,

    )
