/*
 * Serializable deep-link model whose payload is optional; input without data decodes with data set
 * to null.
 */
package com.valbeto.libraries.deeplink.core.resolver.parser.models

import deeplink.DeepLinkUri
import kotlinx.serialization.Serializable

@Serializable
data class ProfileUri(
    val data: ProfileExternalDeepLinkData? = null,
) : DeepLinkUri {
    // Declared in the body so it stays out of equals, hashCode and toString.
    override val deepLinkBaseUriType: String = "bhaskar://profile/"
}
