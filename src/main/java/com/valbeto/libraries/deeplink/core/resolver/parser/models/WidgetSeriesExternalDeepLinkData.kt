/*
 * Serializable payload of a widget-series deep link, where id is required and both name fields
 * default to null when absent.
 */
package com.valbeto.libraries.deeplink.core.resolver.parser.models

import kotlinx.serialization.Serializable

@Serializable
internal data class WidgetSeriesExternalDeepLinkData(
    val id: String,
    val displayName: String? = null,
    val catEngName: String? = null
)
