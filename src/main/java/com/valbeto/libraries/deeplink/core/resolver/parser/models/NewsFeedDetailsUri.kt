/*
 * Deep-link model for a news story detail, holding the story payload in data.
 */
package com.valbeto.libraries.deeplink.core.resolver.parser.models

import deeplink.DeepLinkUri
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Its serial name matches the baseUri default and selects this class in polymorphic DeepLinkUri
 * decoding.
 */
@Serializable
@SerialName("bhaskar://news/detail/")
data class NewsFeedDetailsUri(
    val data: NewsDetailExternalDeepLinkData,
) : DeepLinkUri {
    // Not part of equals/hashCode/toString; only written when it differs from the default.
    @SerialName("deepLinkBaseUriType")
    override val baseUri: String = "bhaskar://news/detail/"
}
