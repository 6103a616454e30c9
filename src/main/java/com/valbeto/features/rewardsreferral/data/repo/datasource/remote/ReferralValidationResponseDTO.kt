/*
 * Wraps a required ReferralValidationResponseResult, whose type must itself be serializable for
 * this class to compile.
 */
package com.valbeto.features.rewardsreferral.data.repo.datasource.remote

import kotlinx.serialization.Serializable

@Serializable
data class ReferralValidationResponseDTO(
    val result: ReferralValidationResponseResult,
)
