/*
 * Wraps the partial-screen payload as a DeepLinkUri; both its serial name and
 * getDeepLinkBaseUriType give the same fixed base URI string.
 */
package com.valbeto.libraries.deeplink.core.resolver.parser.models

import deeplink.DeepLinkUri
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * This class serial name must stay equal to baseUri, so that both report one type.
 */
@Serializable
@SerialName("bhaskar://web/partial/")
data class WebPartialScreenUri(
    val data: WebPartialScreenExternalDeepLinkData,
) : DeepLinkUri {
    // Declared in the body so it stays out of equals, hashCode and toString
    @SerialName("deepLinkBaseUriType")
    override val baseUri: String = "bhaskar://web/partial/"

    override val deepLinkBaseUriType: String get() {
        return baseUri
    }

}
