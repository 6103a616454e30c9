/*
 * Deep link model for the explore address; data defaults to null, so input lacking a payload still
 * decodes.
 */
package com.valbeto.libraries.deeplink.core.resolver.parser.models

import deeplink.DeepLinkUri
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("bhaskar://explore/")
data class ExploreHomeUri(
    val data: ExploreHomeExternalDeepLinkData? = null
): DeepLinkUri {
    override val deepLinkBaseUriType: String = "bhaskar://explore/"
}
