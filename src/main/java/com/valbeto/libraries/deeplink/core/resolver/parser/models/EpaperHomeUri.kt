/*
 * Deep link model for the epaper home address; data defaults to null, so input without a payload
 * still decodes.
 */
package com.valbeto.libraries.deeplink.core.resolver.parser.models

import deeplink.DeepLinkUri
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("bhaskar://epaper/home/")
data class EpaperHomeUri(
    val data: EpaperHomeExternalDeepLinkData? = null
): DeepLinkUri {
    override val deepLinkBaseUriType: String = "bhaskar://epaper/home/"
}
