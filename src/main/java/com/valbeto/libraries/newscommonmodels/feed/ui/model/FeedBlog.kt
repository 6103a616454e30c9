/*
 * Serializable live flag with optional blog updates, null by default.
 */
package com.valbeto.libraries.newscommonmodels.feed.ui.model

import kotlinx.serialization.Serializable

@Serializable
data class FeedBlog(
    val isLive: Boolean,
    val updates: FeedBlogUpdates? = null,
)
