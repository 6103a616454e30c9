/*
 * One decoded image story entry; count becomes null when the input omits it.
 */
package com.valbeto.libraries.newscommonmodels.feedwidget.imagestorygallery.dto

import kotlinx.serialization.Serializable

@Serializable
data class ImageStoryDTO(
    val imgStoryId: Long,
    val url: String,
    val count: Int? = null
)
