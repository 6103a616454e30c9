/*
 * Models the font-size profile deep link as a serializable FtueState; its serial name and getUri
 * value are the same fixed URI.
 */
package com.valbeto.libraries.deeplink.core.resolver.parser.models

import deeplink.FtueState
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("bhaskar://fontsize/profile/")
data class FontSizeProfileUri(
    val data: FontSizeProfileExternalDeepLinkData? = null
) : FtueState {
    // Declared in the body so that equals, hashCode and toString only use data
    override val deepLinkBaseUriType: String = "bhaskar://fontsize/profile/"

    /**
     * Ignores data, so a null or default payload still yields the base URI.
     */
    override fun getUri(): String = deepLinkBaseUriType
}
