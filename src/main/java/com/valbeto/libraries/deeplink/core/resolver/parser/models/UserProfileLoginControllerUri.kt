package com.valbeto.libraries.deeplink.core.resolver.parser.models

import deeplink.DeepLinkBaseUri
import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName

@Serializable
@SerialName("bhaskar://userprofile/")
data class UserProfileLoginControllerUri(
    val data: UserProfileLoginControllerExtDeeplinkData
) : DeepLinkBaseUri {
    // Declared in the body so equals, hashCode and toString depend only on data.
    override val deepLinkBaseUriType: String = "bhaskar://userprofile/"
}
