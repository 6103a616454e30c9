/*
 * Bookmark deep link pairing bookmark data with a base URI type that callers may override.
 */
package com.valbeto.libraries.deeplink.core.resolver.parser.models

import deeplink.DeepLinkUri
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A plain class, not a data class, so instances compare by identity.
 */
@Serializable
@SerialName("bhaskar://bookmark/")
class BookmarkUri(
    val data: BookmarkExternalDeepLinkData,
    override val deepLinkBaseUriType: String = BASE_SCHEME,
) : DeepLinkUri {

    companion object {
        const val BASE_SCHEME = "bhaskar://bookmark/"
    }
}
