/*
 * One gallery entry: a story id, an image URL and an optional count that defaults to null.
 */
package com.valbeto.libraries.newscommonmodels.feedwidget.imagestorygallery.ui

import kotlinx.serialization.Serializable

@Serializable
data class ImageStoryItem(
    val imgStoryId: Long,
    val url: String,
    val count: Int? = null,
)
