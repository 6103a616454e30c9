/*
 * Category preference deep link options; skippable is false when absent from input.
 */
package com.valbeto.libraries.deeplink.core.resolver.parser.models

import kotlinx.serialization.Serializable

@Serializable
data class CategoryPreferenceExternalDeepLinkData(
    val skippable: Boolean = false,
)
