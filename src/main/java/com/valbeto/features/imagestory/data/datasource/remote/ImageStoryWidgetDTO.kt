/*
 * Pairs a widget id with the image stories decoded into it.
 */
package com.valbeto.features.imagestory.data.datasource.remote

import kotlinx.serialization.Serializable

@Serializable
data class ImageStoryWidgetDTO(
    val widgetId: Long,
    val data: List<ImageStoryDTO>
)
