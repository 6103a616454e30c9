/*
 * Serializable payload with a single required adid; decoding fails without it.
 */
package com.valbeto.features.rewardsreferral.data.repo.datasource.remote

import kotlinx.serialization.Serializable

@Serializable
data class ReferralGetBranchUrlFallbackRequestDTO(
    val adid: String
)
