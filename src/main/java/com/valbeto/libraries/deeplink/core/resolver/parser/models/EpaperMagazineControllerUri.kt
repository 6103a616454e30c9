/*
 * Deep link model for the epaper magazine address; data has no default, so decoding fails when the
 * payload is absent.
 */
package com.valbeto.libraries.deeplink.core.resolver.parser.models

import deeplink.DeepLinkUri
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("bhaskar://epaper/magazine/")
data class EpaperMagazineControllerUri(
    val data: EpaperMagazineControllerExternalDeepLinkData
): DeepLinkUri {
    override val deepLinkBaseUriType: String = "bhaskar://epaper/magazine/"
}
