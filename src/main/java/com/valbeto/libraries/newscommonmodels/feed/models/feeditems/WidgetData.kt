/*
 * Serializable pairing of a widget category with its parsed story items, each encoded through
 * StoryItemDTOSerializer.
 */
package com.valbeto.libraries.newscommonmodels.feed.models.feeditems

import com.valbeto.libraries.newscommonmodels.feed.ui.model.NewsFeedParsedDataModel
import kotlinx.serialization.Serializable

@Serializable
data class WidgetData(
    val category: WidgetCategory,
    val widgetData: List<@Serializable(with = StoryItemDTOSerializer::class) NewsFeedParsedDataModel>,
)
