/*
 * Serializable DeepLinkUri model for the image story by story id link; "data" has no default, so
 * decoding input that lacks it fails.
 */
package com.valbeto.libraries.deeplink.core.resolver.parser.models

import deeplink.DeepLinkUri
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("bhaskar://imagestory/bystoryid/")
data class ImageStoryByStoryIdUri(
    @SerialName("data")
    val data: ImageStoryByStoryIdExternalDeepLinkData,
) : DeepLinkUri {
    override val deepLinkBaseUriType: String = "bhaskar://imagestory/bystoryid/"
}
