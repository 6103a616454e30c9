/*
 * Serializable model of the location-controller deep link; its payload may be omitted and then
 * decodes to null.
 */
package com.valbeto.libraries.deeplink.core.resolver.parser.models

import deeplink.DeepLinkUri
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("bhaskar://location/controller/")
data class LocationControllerUri(
    val data: LocationControllerExternalDeepLinkData? = null
) :
    DeepLinkUri {
    /**
     * Same string as the SerialName, so the discriminator and the reported base type agree.
     */
    override val deepLinkBaseUriType: String = "bhaskar://location/controller/"
}
