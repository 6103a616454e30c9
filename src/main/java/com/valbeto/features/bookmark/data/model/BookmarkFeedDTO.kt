/*
 * Bookmark feed response keeping items as raw JSON; countOffset and cursor default when absent.
 */
package com.valbeto.features.bookmark.data.model

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

@Serializable
data class BookmarkFeedDTO(
    val countOffset: Long = 0,
    val cursor: String? = null,
    val feed: List<JsonObject>
)
