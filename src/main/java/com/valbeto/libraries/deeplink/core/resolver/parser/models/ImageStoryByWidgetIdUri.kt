/*
 * Serializable DeepLinkUri model for the image story by widget id link; the required "data"
 * payload carries the widget id and the selected story id.
 */
package com.valbeto.libraries.deeplink.core.resolver.parser.models

import deeplink.DeepLinkUri
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("bhaskar://imagestory/bywidgetid/")
data class ImageStoryByWidgetIdUri(
    @SerialName("data")
    val data: ImageStoryByWidgetIdExternalDeepLinkData,
) : DeepLinkUri {
    override val deepLinkBaseUriType: String = "bhaskar://imagestory/bywidgetid/"
}
