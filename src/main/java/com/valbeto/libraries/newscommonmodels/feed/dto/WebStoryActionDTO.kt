/*
 * Serializable web story action carrying a single androidUrl string.
 */
package com.valbeto.libraries.newscommonmodels.feed.dto

import kotlinx.serialization.Serializable

@Serializable
data class WebStoryActionDTO(
    val androidUrl: String,
)
