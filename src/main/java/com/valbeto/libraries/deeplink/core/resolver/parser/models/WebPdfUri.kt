/*
 * Wraps the PDF payload as a DeepLinkUri; its class serial name and getDeepLinkBaseUriType return
 * one fixed base URI string for this link type.
 */
package com.valbeto.libraries.deeplink.core.resolver.parser.models

import deeplink.DeepLinkUri
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Keep this serial name and baseUri identical.
 */
@Serializable
@SerialName("bhaskar://web/pdf/")
data class WebPdfUri(
    val data: WebPdfExternalDeepLinkData,
) : DeepLinkUri {
    // Declared in the body so it stays out of equals, hashCode and toString
    @SerialName("deepLinkBaseUriType")
    override val baseUri: String = "bhaskar://web/pdf/"

    /**
     * Returns the stored constant, never data from the payload.
     */
    override val deepLinkBaseUriType: String get() {
        return baseUri
    }

}
