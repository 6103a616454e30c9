/*
 * Optional category names for city selection; a field missing from the input decodes to null.
 */
package com.valbeto.libraries.deeplink.core.resolver.parser.models

import kotlinx.serialization.Serializable

@Serializable
data class LocalCitySelectionExternalDeepLinkData(
    val catDisplayName: String? = null,
    val catEngName: String? = null,
)
