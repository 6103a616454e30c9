/*
 * Serializable city payload whose source decodes to empty when missing.
 */
package com.valbeto.libraries.deeplink.core.resolver.parser.models

import kotlinx.serialization.Serializable

@Serializable
data class EpaperCityExternalDeepLinkData(
    val source: String = "",
)
