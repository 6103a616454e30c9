/*
 * Payload for a news-detail deep link, held by NewsFeedDetailsUri.
 */
package com.valbeto.libraries.deeplink.core.resolver.parser.models

import kotlinx.serialization.Serializable

/**
 * Only storyId must be present when decoding; any other field left out decodes as null.
 */
@Serializable
data class NewsDetailExternalDeepLinkData(
    val storyId: String,
    val catId: String? = null,
    val catDisplayName: String? = null,
    val catEnName: String? = null,
    val title: String? = null,
    val imageURL: String? = null,
    val sourceURL: String? = null,
)
