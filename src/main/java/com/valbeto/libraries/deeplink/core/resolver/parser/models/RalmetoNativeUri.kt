/*
 * Deep link model for the native ralmeto base URI, carrying its payload in data.
 */
package com.valbeto.libraries.deeplink.core.resolver.parser.models

import deeplink.DeepLinkUri
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The SerialName matches deepLinkBaseUriType. Unlike RajyaSelectionUri, data has no default, so
 * input without it fails to decode.
 */
@Serializable
@SerialName("bhaskar://ralmeto/native/")
data class RalmetoNativeUri(
    val data: RalmetoNativeExternalDeepLinkData,
) : DeepLinkUri {
    // Serialized, but left out of equals, hashCode and toString
    override val deepLinkBaseUriType: String = "bhaskar://ralmeto/native/"
}
