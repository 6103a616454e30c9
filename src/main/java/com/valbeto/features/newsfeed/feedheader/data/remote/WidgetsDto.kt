/*
 * Serializable payload carrying a refresh value and widgets, defaulting to none.
 */
package com.valbeto.features.newsfeed.feedheader.data.remote

import kotlinx.serialization.Serializable

@Serializable
data class WidgetsDto(
    val refresh: Long,
    val widgetList: List<WidgetDto> = emptyList(),
)
