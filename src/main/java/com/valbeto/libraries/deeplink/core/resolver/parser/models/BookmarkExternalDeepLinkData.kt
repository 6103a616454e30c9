/*
 * Bookmark deep-link payload whose source falls back to "NA" when absent.
 */
package com.valbeto.libraries.deeplink.core.resolver.parser.models

import kotlinx.serialization.Serializable

@Serializable
data class BookmarkExternalDeepLinkData(
    val source: String = "NA",
)
