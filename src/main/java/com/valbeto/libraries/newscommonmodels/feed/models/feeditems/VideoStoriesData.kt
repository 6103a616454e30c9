/*
 * Wraps the JSON "videos" array as the VideoStory list a video-list feed item carries.
 */
package com.valbeto.libraries.newscommonmodels.feed.models.feeditems

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class VideoStoriesData(
    @SerialName("videos")
    val videoStories: List<VideoStory>,
)
