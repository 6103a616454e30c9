/*
 * Deep-link model whose serial name and deepLinkBaseUriType are both "dbapp_uris", with its
 * payload held in data.
 */
package com.valbeto.libraries.deeplink.core.resolver.parser.models

import deeplink.DeepLinkUri
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Keep this serial name equal to deepLinkBaseUriType below.
 */
@Serializable
@SerialName("dbapp_uris")
data class ImplicitPortUri(
    val data: ImplicitPortUriData,
) : DeepLinkUri {
    // Declared in the body so it is serialized but left out of equals, hashCode and toString
    override val deepLinkBaseUriType: String = "dbapp_uris"
}
