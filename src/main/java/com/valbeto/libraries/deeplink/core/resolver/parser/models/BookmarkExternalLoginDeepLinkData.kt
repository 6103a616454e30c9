/*
 * Bookmark login payload where a missing skipLogin decodes as false and a missing loginMessage as
 * null.
 */
package com.valbeto.libraries.deeplink.core.resolver.parser.models

import kotlinx.serialization.Serializable

@Serializable
data class BookmarkExternalLoginDeepLinkData(
    val skipLogin: Boolean = false,
    val loginMessage: String? = null,
)
