/*
 * Holds a category-grid deep link payload for kotlinx serialization; only id is required when
 * decoding.
 */
package com.valbeto.libraries.deeplink.core.resolver.parser.models

import kotlinx.serialization.Serializable

@Serializable
data class NewsCategoryGridExternalDeepLinkData(
    val id: String,
    val displayName: String? = null,
    val catEngName: String? = null,
)
