/*
 * Serializable deep link model whose serial name matches its base URI type; the optional payload
 * defaults to null when the input leaves it out.
 */
package com.valbeto.libraries.deeplink.core.resolver.parser.models

import deeplink.DeepLinkUri
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("bhaskar://rewards/qr/info/")
data class BeldaNorInfoUri(
    val data: BeldaNorScannerExternalDeeplinkData? = null,
) : DeepLinkUri {
    override val deepLinkBaseUriType: String = "bhaskar://rewards/qr/info/"
}
