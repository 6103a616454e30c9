/*
 * Blog entries under a section header; a missing data field decodes as an empty list.
 */
package com.valbeto.libraries.newscommonmodels.feed.ui.model

import kotlinx.serialization.Serializable

@Serializable
data class FeedBlogUpdates(
    val sectionHeader: String,
    val data: List<FeedBlogItem> = emptyList(),
)
