/*
 * Wraps the edition payload as a DeepLinkUri with a fixed base URI, which is also used as the
 * class serial name.
 */
package com.valbeto.libraries.deeplink.core.resolver.parser.models

import deeplink.DeepLinkUri
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("bhaskar://epaper/edition/")
data class EpaperEditionControllerUri(
    val data: EpaperEditionControllerExternalDeepLinkData
) : DeepLinkUri {
    // Declared outside the constructor so equals, hashCode and toString use only data
    @SerialName("deepLinkBaseUriType")
    override val baseUri: String = "bhaskar://epaper/edition/"
}
