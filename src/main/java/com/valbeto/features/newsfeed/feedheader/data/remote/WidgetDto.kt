/*
 * Serializable widget entry whose meta and data stay untyped JSON objects; only meta may be
 * missing.
 */
package com.valbeto.features.newsfeed.feedheader.data.remote

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

@Serializable
data class WidgetDto(
    val id: String,
    val type: String,
    val minAppVersionAndroid: Long,
    val meta: JsonObject? = null,
    val data: JsonObject,
)
