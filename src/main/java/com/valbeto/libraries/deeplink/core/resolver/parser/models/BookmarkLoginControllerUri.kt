/*
 * Bookmark controller deep link carrying external login data, with a base URI type fixed to the
 * constant below.
 */
package com.valbeto.libraries.deeplink.core.resolver.parser.models

import deeplink.DeepLinkUri
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("bhaskar://bookmark/controller/")
data class BookmarkLoginControllerUri(
    val data: BookmarkExternalLoginDeepLinkData,
) : DeepLinkUri {

    // Declared outside the constructor so it is serialized but not part of equals/hashCode/toString.
    override val deepLinkBaseUriType: String = BASE_SCHEME

    companion object {
        /**
         * Matches the SerialName above, so the serial name and base URI type agree.
         */
        const val BASE_SCHEME = "bhaskar://bookmark/controller/"
    }
}
