/*
 * Optional local news category names; a field missing from the input decodes to null.
 */
package com.valbeto.libraries.deeplink.core.resolver.parser.models

import kotlinx.serialization.Serializable

@Serializable
data class LocalNewsCategoryExternalDeepLinkData(
    val catDisplayName: String? = null,
    val catEngName: String? = null,
)
