/*
 * Holds a referral validation reply: a required status code plus optional fields that default to
 * null when absent.
 */
package com.valbeto.features.rewardsreferral.data.repo.datasource.remote

import kotlinx.serialization.Serializable

@Serializable
data class ReferralValidationResponseResult(
    val status: Int,
    val rewardType: String? = null,
    val installViaValidReferral: String? = null,
    val message: String? = null,
    val ctaMap: CtaData? = null,
)
