/*
 * Deep-link model for a single news category, carrying its payload in data.
 */
package com.valbeto.libraries.deeplink.core.resolver.parser.models

import deeplink.DeepLinkUri
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The serial name matches baseUri and marks this class when DeepLinkUri values are encoded
 * polymorphically.
 */
@Serializable
@SerialName("bhaskar://newsfeed/category/")
data class NewsCategoryUri(
    val data: NewsCategoryExternalDeepLinkData,
) : DeepLinkUri {
    // Not part of equals/hashCode/toString; only written when it differs from the default.
    @SerialName("deepLinkBaseUriType")
    override val baseUri: String = "bhaskar://newsfeed/category/"
}
