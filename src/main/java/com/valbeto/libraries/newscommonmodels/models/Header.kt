/*
 * Groups media lists, title, slug, tag, subheading and carousel preview into one value. Every
 * field has a default, so Header() gives empty media lists, an empty title and null elsewhere.
 */
package com.valbeto.libraries.newscommonmodels.models

import com.valbeto.libraries.newscommonmodels.detail.data.CarouselPreview
import com.valbeto.libraries.newscommonmodels.detail.data.Tag
import app.uicomponents.ContentComponent
import app.uicomponents.MediaComponent

data class Header(
    val media: List<MediaComponent> = emptyList(),
    val templateMedia: List<MediaComponent> = emptyList(),
    val title: String = "",
    val slug: String? = null,
    val tag: Tag? = null,
    val subHead: ContentComponent? = null,
    val carouselPreview: CarouselPreview? = null
)
