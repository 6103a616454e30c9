/*
 * Serializable DeepLinkUri model for the GPS location selection link; its "data" payload may be
 * absent, and then decodes as null.
 */
package com.valbeto.libraries.deeplink.core.resolver.parser.models

import deeplink.DeepLinkUri
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("bhaskar://location/gpsselection/")
data class GpsSelectionUri(
    @SerialName("data")
    val data: GpsExternalDeepLinkData? = null,
) : DeepLinkUri {
    override val deepLinkBaseUriType: String = "bhaskar://location/gpsselection/"
}
