/*
 * Gallery payload that pairs the widget metadata with the list of image stories it shows.
 */
package com.valbeto.libraries.newscommonmodels.feedwidget.imagestorygallery.ui

import kotlinx.serialization.Serializable

@Serializable
data class ImageStoryData(
    val widgetMeta: WidgetMeta,
    val imageStories: List<ImageStoryItem>
)
