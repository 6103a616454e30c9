/*
 * Serializable profile payload in which every field defaults to null, so any key may be missing
 * from the JSON.
 */
package com.valbeto.features.login.data.sources.remote

import com.valbeto.libraries.core.userConfig.data.UserConfigResponseDTO
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Through SerialName, the JSON keys "ss" and "config" map to subscriptionStatus and userConfig,
 * which hold the nested subscription status and user config DTOs.
 */
@Serializable
data class UserProfileDTO(
    val name: String? = null,
    val picUrl: String? = null,
    val dob: String? = null,
    val gender: String? = null,
    @SerialName("ss")
    val subscriptionStatus: UserProfileSubscriptionStatusDTO? = null,
    @SerialName("config")
    val userConfig: UserConfigResponseDTO? = null,
)
