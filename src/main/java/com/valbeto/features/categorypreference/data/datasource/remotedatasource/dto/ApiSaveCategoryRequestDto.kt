/*
 * Request body sending selected category ids under JSON key cats, defaulting to a null list.
 */
package com.valbeto.features.categorypreference.data.datasource.remotedatasource.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ApiSaveCategoryRequestDto(
    @SerialName("cats") val categories: List<Long>? = null
)
