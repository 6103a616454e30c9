/*
 * Serializable FtueState model for the video summary deep link, tagged by its base URI; its "data"
 * payload has no default, so decoding requires it.
 */
package com.valbeto.libraries.deeplink.core.resolver.parser.models

import deeplink.FtueState
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Video summary deep link model.
 */
@Serializable
@SerialName("bhaskar://video/summary/")
data class VideoSummaryUri
    (
    @SerialName("data")
    val data: VideoSummaryExternalDeepLinkData
): FtueState {
    // Serialized, but not part of equals/hashCode/toString
    @SerialName("deepLinkBaseUriType")
    override val baseUri: String = "bhaskar://video/summary/"

    // Returns the fixed baseUri whatever the payload holds.
    override fun getUri(): String
        = baseUri
}
