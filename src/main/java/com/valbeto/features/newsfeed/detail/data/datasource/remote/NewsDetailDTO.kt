/*
 * Holds one news story's detail response as decoded by kotlinx.serialization, keeping nested
 * sections such as category, header and template content as untyped JSON trees for later
 * interpretation.
 */
package com.valbeto.features.newsfeed.detail.data.datasource.remote

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject

/**
 * Properties without defaults must be present in the input or decoding throws; the nullable ones
 * default to null when their keys are absent.
 */
@Serializable
data class NewsDetailDTO(
    /** Story ID */
    val storyId: Long,
    val templateType: String,
    /** Published Time */
    val publishTime: String,
    /** Modified Time */
    val modifiedTime: String? = null,
    val videoPublishedTime: String? = null,
    /** Category details */
    val category: JsonObject,
    /** Author details */
    val author: JsonObject? = null,
    /** Location details */
    val location: JsonObject? = null,
    /** Header details */
    val header: JsonObject,
    val shareUri: String? = null,
    /** Story Content Details */
    val templateContent: JsonArray,
    /** Related Articles */
    val relatedArticles: JsonArray? = null,
    val videoSummary: JsonObject? = null,
    val prompt: JsonObject? = null,
    val articleLockType: String? = null,
    val paywallStats: JsonObject? = null,
    val podcast: JsonObject? = null,
    val blog: JsonObject? = null,
    val srt: String? = null
)
