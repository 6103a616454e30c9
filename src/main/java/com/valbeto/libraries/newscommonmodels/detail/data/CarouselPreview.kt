/*
 * Serializable value pairing a count with one media component for a carousel preview.
 */
package com.valbeto.libraries.newscommonmodels.detail.data

import app.uicomponents.ComponentType
import app.uicomponents.MediaComponent
import kotlinx.serialization.Serializable

@Serializable
data class CarouselPreview(
    val count: Int,
    val media: @Serializable(ComponentType::class) MediaComponent,
)
