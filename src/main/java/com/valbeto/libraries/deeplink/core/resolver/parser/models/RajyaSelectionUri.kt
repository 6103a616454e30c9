/*
 * Deep link model for the rajya selection base URI, with an optional data payload decoded by
 * kotlinx.serialization.
 */
package com.valbeto.libraries.deeplink.core.resolver.parser.models

import deeplink.DeepLinkUri
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The SerialName equals deepLinkBaseUriType, so the serial name and the reported type are the same
 * string. data decodes as null when absent.
 */
@Serializable
@SerialName("bhaskar://location/rajyaselection/")
data class RajyaSelectionUri(
    val data: RajyaExternalDeepLinkData? = null,
) : DeepLinkUri {
    // Serialized, but left out of equals, hashCode and toString
    override val deepLinkBaseUriType: String = "bhaskar://location/rajyaselection/"
}
