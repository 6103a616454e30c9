/*
 * Serializable DeepLinkUri for the mini podcast link; its data has no default, so decoding fails
 * without it.
 */
package com.valbeto.libraries.deeplink.core.resolver.parser.models

import deeplink.DeepLinkUri
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("bhaskar://podcast/mini/")
data class PodcastMiniUri(
    @SerialName("data")
    val data: PodcastMiniExternalDeepLinkData,
) : DeepLinkUri {
    /**
     * Constant matching the class serial name.
     */
    @SerialName("deepLinkBaseUriType")
    override val baseUri: String = "bhaskar://podcast/mini/"
}
