/*
 * Holds the payload of a mini podcast deeplink: storyId and podUrl must be present or decoding
 * fails, while every other field defaults to null when missing.
 */
package com.valbeto.libraries.deeplink.core.resolver.parser.models

import kotlinx.serialization.Serializable

@Serializable
data class PodcastMiniExternalDeepLinkData(
    val storyId: Long,
    val shareUri: String? = null,
    val catDisplayName: String? = null,
    val title: String? = null,
    val slug: String? = null,
    val thumbUrl: String? = null,
    val podType: String? = null,
    val podUrl: String,
    val podDuration: String? = null,
    val categoryColor: String? = null,
    val categoryId: String? = null,
)
