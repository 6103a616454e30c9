/*
 * One decoded feed page. Items stay raw JSON objects, and feed is the only required field.
 */
package com.valbeto.libraries.newscommonmodels.feed.dto

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

@Serializable
data class ApiNewsFeedDTO(
    val cursor: String? = null,
    val subcategory: JsonObject? = null,
    val feed: List<JsonObject>,
)
