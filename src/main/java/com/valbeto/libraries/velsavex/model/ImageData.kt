/*
 * Serializable image reference; a missing aspect ratio decodes as "16:9".
 */
package com.valbeto.libraries.velsavex.model

import kotlinx.serialization.Serializable

@Serializable
data class ImageData(
    val imgUrl: String,
    val aspectRatio: String = "16:9",
)
