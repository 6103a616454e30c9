/*
 * Empty home-link payload; the transient unit field is never encoded or decoded.
 */
package com.valbeto.libraries.deeplink.core.resolver.parser.models

import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class EpaperHomeExternalDeepLinkData(
    @Transient
    val unit: Unit = Unit
)
