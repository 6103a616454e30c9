/*
 * Serializable paywall meter counts; every field is nullable, defaults to null, and meterEndDate
 * stays a String.
 */
package com.valbeto.libraries.subscriptioncommons.data.repository

import kotlinx.serialization.Serializable

@Serializable
data class PaywallStatsData(
    val remainingStories: Int? = null,
    val meterEndDate: String? = null,
    val meterLimit: Int? = null,
)
