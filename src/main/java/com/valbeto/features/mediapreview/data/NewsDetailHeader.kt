/*
 * Decodes an optional carousel from the "carousel" key, null when absent.
 */
package com.valbeto.features.mediapreview.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class NewsDetailHeader(
    @SerialName("carousel")
    val carousel: Carousel? = null
)
