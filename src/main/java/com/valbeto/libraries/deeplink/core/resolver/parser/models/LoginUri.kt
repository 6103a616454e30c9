/*
 * Models the internal login deep link as a serializable DeepLinkUri carrying optional
 * LoginDeepLinkData, null when absent.
 */
package com.valbeto.libraries.deeplink.core.resolver.parser.models

import deeplink.DeepLinkUri
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The serial name matches deepLinkBaseUriType and differs from the login-flow link's string.
 */
@Serializable
@SerialName("bhaskar://logininternal/")
data class LoginUri(
    val data: LoginDeepLinkData? = null,
) : DeepLinkUri {
    // Serialized with the payload, but left out of equals, hashCode and toString
    override val deepLinkBaseUriType: String = "bhaskar://logininternal/"
}
