/*
 * Holds optional referral parameters read from a deep link; every field has a default, so empty
 * input still decodes.
 */
package com.valbeto.libraries.deeplink.core.resolver.parser.models

import kotlinx.serialization.Serializable

@Serializable
data class ReferralRewardProcessInitExtDeeplinkData(
    val msisdn: String? = null,
    val userId: String? = null,
    val deviceId: String? = null,
    val fallbackForceShow: Boolean = false,
)
