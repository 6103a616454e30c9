/*
 * Serializable paywall meter figures; each field is optional and becomes null when absent from the
 * input.
 */
package com.valbeto.libraries.subscriptioncommons.data.remote

import kotlinx.serialization.Serializable

@Serializable
data class PaywallStatsDTO(
    val remainingStories: Int? = null,
    val meterEndDate: String? = null,
    val meterLimit: Int? = null,
)
