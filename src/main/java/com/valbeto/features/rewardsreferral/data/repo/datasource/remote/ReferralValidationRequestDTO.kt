/*
 * Serializable payload with one required url string, which has no default.
 */
package com.valbeto.features.rewardsreferral.data.repo.datasource.remote

import kotlinx.serialization.Serializable

@Serializable
data class ReferralValidationRequestDTO(
    val url: String
)
