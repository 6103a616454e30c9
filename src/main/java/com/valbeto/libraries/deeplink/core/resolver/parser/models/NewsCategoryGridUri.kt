/*
 * Deep-link model for the news category grid, carrying its payload in data.
 */
package com.valbeto.libraries.deeplink.core.resolver.parser.models

import deeplink.DeepLinkUri
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * This serial name, equal to the baseUri string, identifies the class when DeepLinkUri values are
 * encoded polymorphically.
 */
@Serializable
@SerialName("bhaskar://newsfeed/categorygrid/")
data class NewsCategoryGridUri(
    val data: NewsCategoryGridExternalDeepLinkData,
) : DeepLinkUri {
    // Not part of equals/hashCode/toString; only written when it differs from the default.
    @SerialName("deepLinkBaseUriType")
    override val baseUri: String = "bhaskar://newsfeed/categorygrid/"
}
