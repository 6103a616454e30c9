/*
 * Deserializes a feed-categories response: a home count kept as a string, plus the category list
 * read from the JSON key "cats".
 */
package com.valbeto.features.newsfeed.categoires.data.datasource.remotedatasource.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class DradeLioResponseDto(
    val homeCount: String,
    @SerialName("cats") val categories: List<FeedCategoryDto>,
)
