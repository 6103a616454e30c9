/*
 * Remote image story payload, with each image left as an untyped JsonObject.
 */
package com.valbeto.features.imagestory.data.datasource.remote

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

/**
 * Only shareUrl may be missing from the JSON; decoding fails if any other field is absent.
 */
@Serializable
data class ImageStoryDTO(
    val imgStoryId: Long,
    val shareUrl: String? = null,
    val count: Int,
    val images: List<JsonObject>
)
