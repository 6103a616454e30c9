/*
 * Groups a widget's gallery entries with an optional category.
 */
package com.valbeto.libraries.newscommonmodels.feedwidget.videoimagegallery.dto

import com.valbeto.libraries.newscommonmodels.data.Category
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Entries are read from the widgetData key, which is required because the list has no default.
 */
@Serializable
data class GalleryItemDTO(
    val category: Category? = null,
    @SerialName("widgetData")
    val galleryItems: List<GalleryDTO>
)
