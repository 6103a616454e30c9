/*
 * Deserializes one feed category, keeping meta as an untyped JSON object.
 */
package com.valbeto.features.newsfeed.categoires.data.datasource.remotedatasource.dto

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

/**
 * If the JSON has no img or meta they become null, and a missing group becomes 1; id, nameEn and
 * displayName must be present.
 */
@Serializable
data class FeedCategoryDto(
    val id: Long,
    val nameEn: String,
    val displayName: String,
    val img: String? = null,
    val meta: JsonObject? = null,
    val group: Long = 1L,
)
