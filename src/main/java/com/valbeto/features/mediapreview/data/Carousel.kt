/*
 * Holds the media components decoded from the "media" key, defaulting to an empty list.
 */
package com.valbeto.features.mediapreview.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import app.uicomponents.ComponentType
import app.uicomponents.MediaComponent

@Serializable
data class Carousel(
    @SerialName("media")
    val media: List<@Serializable(ComponentType::class) MediaComponent> = emptyList()
)
