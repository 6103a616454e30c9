/*
 * Serializable subscription-offer deep-link payload; a missing showRenewScreen decodes as false.
 */
package com.valbeto.libraries.deeplink.core.resolver.parser.models

import kotlinx.serialization.Serializable

@Serializable
data class SubscriptionOfferExternalDeepLinkData(
    val showRenewScreen: Boolean = false
)
