/*
 * Serializable media carousel whose entries decode through ComponentSerializer; when omitted,
 * timer defaults to -1 and media to an empty list.
 */
package com.valbeto.libraries.newscommonmodels.detail.data

import app.uicomponents.ComponentType
import app.uicomponents.MediaComponent
import kotlinx.serialization.Serializable

@Serializable
data class Carousel(
    val timer: Int? = -1,
    val media: List<@Serializable(ComponentType::class) MediaComponent> = emptyList()
)
