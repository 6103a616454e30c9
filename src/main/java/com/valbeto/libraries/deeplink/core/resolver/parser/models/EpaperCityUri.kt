/*
 * Wraps the city payload as a DeepLinkUri with a fixed base URI, also used as the class serial
 * name.
 */
package com.valbeto.libraries.deeplink.core.resolver.parser.models

import deeplink.DeepLinkUri
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("bhaskar://epaper/city/")
data class EpaperCityUri(
    val data: EpaperCityExternalDeepLinkData
) : DeepLinkUri {
    // Declared outside the constructor so equals, hashCode and toString use only data
    @SerialName("deepLinkBaseUriType")
    override val baseUri: String = "bhaskar://epaper/city/"
}
