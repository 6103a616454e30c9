/*
 * Describes one article entry decoded from JSON by kotlinx.serialization; category, header,
 * podcast and blog stay untyped JSON objects.
 */
package com.valbeto.features.newsfeed.detail.data.datasource.remote

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

/**
 * Only storyId, header and publishTime must be present in the input; every other field takes its
 * default when absent.
 */
@Serializable
data class NextArticleDTO(
    val storyId: Long,
    val category: JsonObject? = null,
    val header: JsonObject,
    val shareUri: String? = null,
    val isShowLocalCatLink: Boolean = false,
    val publishTime: String,
    val modifiedTime: String? = null,
    val videoPublishedTime: String? = null,
    val articleLockType: String? = null,
    val podcast: JsonObject? = null,
    val blog: JsonObject? = null,
)
