/*
 * Serializable FtueState model for the video feed deep link, tagged by its base URI, with an
 * optional payload under "data".
 */
package com.valbeto.libraries.deeplink.core.resolver.parser.models

import deeplink.FtueState
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("bhaskar://videofeed/")
data class VideoFeedUri
    (
    @SerialName("data")
    val data: VideoFeedExternalDeepLinkData? = null
): FtueState {
    // Serialized, but not part of equals/hashCode/toString
    @SerialName("deepLinkBaseUriType")
    override val baseUri: String = "bhaskar://videofeed/"

    // Reports the fixed base URI; the payload never changes it.
    override fun getUri(): String
        = baseUri
}
