/*
 * Holds a news-category deep link payload for kotlinx serialization.
 */
package com.valbeto.libraries.deeplink.core.resolver.parser.models

import kotlinx.serialization.Serializable

@Serializable
data class NewsCategoryExternalDeepLinkData(
    val catId: String,
    val catDisplayName: String? = null,
    val catEngName: String? = null,
    val position: String? = null,
)
