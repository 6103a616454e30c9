/*
 * Binds the subscription offer deep link string to a serializable model, using it both as the
 * serial name that marks the type and as the base URI type.
 */
package com.valbeto.libraries.deeplink.core.resolver.parser.models

import deeplink.DeepLinkUri
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Deep link URI model for Subscription offer Screen.
 *
 * @property data Deep link data for the offer screen
 * @property deepLinkBaseUriType Base URI type for the offer deep link
 *
 * @see SubscriptionOfferExternalDeepLinkData
 * @see DeepLinkUri
 */
@Serializable
@SerialName("bhaskar://subscription/controller/offer/")
data class SubscriptionOfferControllerUri(
    val data: SubscriptionOfferExternalDeepLinkData,
) : DeepLinkUri {
    override val deepLinkBaseUriType: String = "bhaskar://subscription/controller/offer/"
}
