/*
 * Only status is required; url, webhookCreateDate and msg default to null, so decoding tolerates
 * their absence.
 */
package com.valbeto.features.rewardsreferral.data.repo.datasource.remote

import kotlinx.serialization.Serializable

@Serializable
data class ReferralGetBranchUrlFallbackResponseDTO(
    val status: Boolean,
    val url: String? = null,
    val webhookCreateDate: String? = null,
    val msg: String? = null
)
