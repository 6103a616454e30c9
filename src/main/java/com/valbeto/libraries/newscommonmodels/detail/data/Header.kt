/*
 * Serializable header for a content item: media lists, optional carousel, preview, tag and
 * subheading, a title, and a video flag.
 */
package com.valbeto.libraries.newscommonmodels.detail.data

import app.uicomponents.ComponentType
import app.uicomponents.ContentComponent
import app.uicomponents.MediaComponent
import kotlinx.serialization.Serializable

/**
 * Every field has a default, so kotlinx decoding still succeeds when a key is absent.
 */
@Serializable
data class Header (
    val media: List<@Serializable(ComponentType::class) MediaComponent> = emptyList(),
    val templateMedia: List<@Serializable(ComponentType::class) MediaComponent> = emptyList(),
    val carousel: Carousel?=null,
    val carouselPreview: CarouselPreview?=null,
    val title: String = "",
    val slug: String? =null,
    val tag: Tag? =null,
    val subHead: @Serializable(ComponentType::class) ContentComponent? =null,
    val containsVideo: Boolean= false,
    /** False for the part of a header that a feed item's preview carries */
    val isFullData: Boolean = true,
)
