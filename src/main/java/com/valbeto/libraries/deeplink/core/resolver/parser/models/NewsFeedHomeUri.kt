/*
 * Newsfeed home deep link whose SerialName equals deepLinkBaseUriType, tying the polymorphic type
 * name to the base URI.
 */
package com.valbeto.libraries.deeplink.core.resolver.parser.models

import deeplink.DeepLinkUri
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("bhaskar://newsfeed/")
data class NewsFeedHomeUri(
    val data: NewsFeedHomeExternalDeepLinkData? = null,
) : DeepLinkUri {
    override val deepLinkBaseUriType: String = "bhaskar://newsfeed/"
}
