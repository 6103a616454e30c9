/*
 * Serializable category entry whose meta stays untyped JSON and defaults to null when absent.
 */
package com.valbeto.features.explore.data.dataSource.remote

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

@Serializable
data class ExploreDatum(
    val id: Long,
    val nameEn: String,
    val displayName: String,
    val meta: JsonObject? = null,
)
