/*
 * Deep-link model for city selection; its serial name and deepLinkBaseUriType share one string,
 * and data carries the optional category names.
 */
package com.valbeto.libraries.deeplink.core.resolver.parser.models

import deeplink.DeepLinkUri
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Changing this name means changing deepLinkBaseUriType to match.
 */
@Serializable
@SerialName("bhaskar://localnews/cityselection/")
data class LocalCitySelectionNavigationUri(
    val data: LocalCitySelectionExternalDeepLinkData,
) : DeepLinkUri {
    // Declared in the body so it is serialized but left out of equals, hashCode and toString
    override val deepLinkBaseUriType: String = "bhaskar://localnews/cityselection/"
}
