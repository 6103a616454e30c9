/*
 * Edition link payload; each field defaults to null, so any key may be missing.
 */
package com.valbeto.libraries.deeplink.core.resolver.parser.models

import kotlinx.serialization.Serializable

@Serializable
data class EpaperEditionControllerExternalDeepLinkData(
    val name: String? = null,
    val ecode: Int? = null,
    val date: String? = null,
    val type: Int? = null
)
