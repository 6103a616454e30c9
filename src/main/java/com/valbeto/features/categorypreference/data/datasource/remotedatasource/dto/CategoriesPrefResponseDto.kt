/*
 * Decodes a category-preference response: status string from stat, required category list from
 * cats.
 */
package com.valbeto.features.categorypreference.data.datasource.remotedatasource.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CategoriesPrefResponseDto(
    @SerialName("stat") val status: String,
    @SerialName("cats") val categoryPrefs: List<CysaTraDto>
)
