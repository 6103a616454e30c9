/*
 * Serializable model of the local-news category deep link, whose data payload must always be
 * present.
 */
package com.valbeto.libraries.deeplink.core.resolver.parser.models

import deeplink.DeepLinkUri
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("bhaskar://newsfeed/localnews/")
data class LocalNewsCategoryUri(
    val data: LocalNewsCategoryExternalDeepLinkData
) : DeepLinkUri {
    /**
     * Matches the SerialName, so the serialized type tag and the reported base URI type stay
     * identical.
     */
    override val deepLinkBaseUriType: String = "bhaskar://newsfeed/localnews/"
}
