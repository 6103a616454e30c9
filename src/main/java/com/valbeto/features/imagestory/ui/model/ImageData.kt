/*
 * Holds one image's address and an optional caption for serialization.
 */
package com.valbeto.features.imagestory.ui.model

import kotlinx.serialization.Serializable

@Serializable
data class ImageData(
    val url: String,
    val caption: String? = null
)
