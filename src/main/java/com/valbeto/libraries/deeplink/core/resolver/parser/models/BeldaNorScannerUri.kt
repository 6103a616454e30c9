/*
 * Serializable model for the rewards QR scan deep link; its serial name and its base URI type hold
 * the same string, and the payload may be omitted.
 */
package com.valbeto.libraries.deeplink.core.resolver.parser.models

import deeplink.DeepLinkUri
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("bhaskar://rewards/qr/scan/")
data class BeldaNorScannerUri(
    val data: BeldaNorScannerExternalDeeplinkData? = null,
) : DeepLinkUri {
    override val deepLinkBaseUriType: String = "bhaskar://rewards/qr/scan/"
}
