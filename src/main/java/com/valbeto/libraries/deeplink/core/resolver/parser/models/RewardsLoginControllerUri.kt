/*
 * Wraps rewards-controller data as a deep link; baseUri returns the same literal that serves as
 * this class's serial name.
 */
package com.valbeto.libraries.deeplink.core.resolver.parser.models

import deeplink.DeepLinkUri
import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName

@Serializable
@SerialName("bhaskar://rewards/controller/")
data class RewardsLoginControllerUri(
    val data: RewardsLoginControllerExtDeeplinkData,
) : DeepLinkUri {
    // Serialized, but not part of equals/hashCode/toString
    override val deepLinkBaseUriType: String = "bhaskar://rewards/controller/"

    override fun baseUri(): String = deepLinkBaseUriType
}
