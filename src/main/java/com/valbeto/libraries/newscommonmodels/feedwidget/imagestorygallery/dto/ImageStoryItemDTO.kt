/*
 * Pairs widget metadata with its list of image stories, read from the serialized keys widgetMeta
 * and imageStories.
 */
package com.valbeto.libraries.newscommonmodels.feedwidget.imagestorygallery.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ImageStoryItemDTO(
    @SerialName("widgetMeta")
    val widgetMetaDto: WidgetMetaDTO,
    @SerialName("imageStories")
    val imageStoriesDto: List<ImageStoryDTO>
)
