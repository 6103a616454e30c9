/*
 * Models the font-size dialog deep link as a serializable FtueState whose serial name equals the
 * fixed URI returned by getUri.
 */
package com.valbeto.libraries.deeplink.core.resolver.parser.models

import deeplink.FtueState
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("bhaskar://fontsize/dialog/")
data class FontSizeDialogUri(
    val data: FontSizeExternalDeepLinkData? = null
) : FtueState {
    // Declared in the body so that equals, hashCode and toString only use data
    override val deepLinkBaseUriType: String = "bhaskar://fontsize/dialog/"

    /**
     * Ignores data, so a null payload still yields the base URI.
     */
    override fun getUri(): String = deepLinkBaseUriType
}
