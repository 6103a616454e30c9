/*
 * Subcategory link payload: decoding fails without catId, and the other fields default to null
 * when absent.
 */
package com.valbeto.libraries.deeplink.core.resolver.parser.models

import kotlinx.serialization.Serializable

@Serializable
data class NewsSubCategoryExternalDeepLinkData(
    val catId: String,
    val catDisplayName: String? = null,
    val catEngName: String? = null,
    val position: String? = null,
)
