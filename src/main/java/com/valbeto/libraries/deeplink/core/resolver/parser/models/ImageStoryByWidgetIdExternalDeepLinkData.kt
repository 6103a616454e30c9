/*
 * Payload naming a widget and the story selected in it; both ids are required.
 */
package com.valbeto.libraries.deeplink.core.resolver.parser.models

import kotlinx.serialization.Serializable

@Serializable
data class ImageStoryByWidgetIdExternalDeepLinkData(
    val widgetId: Long,
    val selectedStoryId: Long,
)
