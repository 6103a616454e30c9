/*
 * Pairs an optional category with the gallery items shown under it.
 */
package com.valbeto.libraries.newscommonmodels.feedwidget.videoimagegallery.ui

import com.valbeto.libraries.newscommonmodels.data.Category

data class GalleryData(
    val category: Category?,
    val galleryItems: List<GalleryItem>
)
