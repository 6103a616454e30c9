/*
 * Deep-link variant that wraps widget-series data and implements DeepLinkUri, so it can be handled
 * alongside other link types.
 */
package com.valbeto.libraries.deeplink.core.resolver.parser.models

import deeplink.DeepLinkUri
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("exampleapp://widget/series/")
internal data class WidgetSeriesUri(
    val data: WidgetSeriesExternalDeepLinkData,
) : DeepLinkUri {
    // Serialized, but not part of equals/hashCode/toString
    override val deepLinkBaseUriType: String = "bhaskar://widget/series/"
}
