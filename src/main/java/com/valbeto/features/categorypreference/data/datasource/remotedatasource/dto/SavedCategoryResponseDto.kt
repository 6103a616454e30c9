/*
 * Response to saving categories, keeping only the status string from JSON key stat.
 */
package com.valbeto.features.categorypreference.data.datasource.remotedatasource.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SavedCategoryResponseDto(
    @SerialName("stat") val stat: String
)
