package com.valbeto.libraries.deeplink.core.resolver.parser.models

import kotlinx.serialization.Serializable

/**
 * Carries all parameters needed to resolve a video summary deep link.
 *
 * @param storyId The unique identifier of the story/video (stored as string)
 * @param videoUrl The URL of the video
 * @param authorId The ID of the author (optional, stored as string)
 * @param authorDisplayName The display name of the author (optional)
 * @param time The time information (optional)
 * @param shareUrl The share URL (optional)
 * @param catId The category ID (optional, stored as string)
 * @param catDisplayName The display name of the category (optional)
 * @param catImg The category image URL (optional)
 * @param catEnName The English name of the category (optional)
 * @param locationId The location ID (optional, stored as string)
 * @param locationText The location text (optional)
 * @param videoText The video text/title (optional)
 */
@Serializable
data class VideoSummaryExternalDeepLinkData(
    val storyId: String,
    val videoUrl: String,
    val catId: String? = null,
    val catDisplayName: String? = null,
    val catImg: String? = null,
    val catEnName: String? = null,
    val authorId: String? = null,
    val authorDisplayName: String? = null,
    val locationId: String? = null,
    val locationText: String? = null,
    val videoText: String? = null,
    val time: String? = null,
    val shareUrl: String? = null
)
