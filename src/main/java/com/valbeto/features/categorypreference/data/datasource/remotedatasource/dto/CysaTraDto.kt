/*
 * Single category entry decoded from JSON; selected is mutable and defaults to false when absent.
 */
package com.valbeto.features.categorypreference.data.datasource.remotedatasource.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CysaTraDto(
    @SerialName("id") val id: Long,
    val nameEn: String,
    val displayName: String,
    val img: String,
    var selected: Boolean = false
)
