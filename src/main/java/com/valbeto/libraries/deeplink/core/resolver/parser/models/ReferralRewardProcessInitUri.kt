/*
 * Wraps referral data as a deep link whose baseUri returns the same literal as the class's serial
 * name.
 */
package com.valbeto.libraries.deeplink.core.resolver.parser.models

import deeplink.DeepLinkUri
import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName

@Serializable
@SerialName("bhaskar://referral/")
data class ReferralRewardProcessInitUri(
    val data: ReferralRewardProcessInitExtDeeplinkData,
) : DeepLinkUri {
    // Serialized, but not part of equals/hashCode/toString
    override val deepLinkBaseUriType: String = "bhaskar://referral/"

    override fun baseUri(): String = deepLinkBaseUriType
}
