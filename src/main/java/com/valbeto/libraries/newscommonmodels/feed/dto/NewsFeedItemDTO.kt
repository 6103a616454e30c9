/*
 * Raw feed entry with a numeric id, a type string and an untyped JSON payload.
 */
package com.valbeto.libraries.newscommonmodels.feed.dto

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

@Serializable
data class NewsFeedItemDTO(
    val id: Long,
    val type: String,
    val data: JsonObject
)
