/*
 * Empty payload; the transient Unit only satisfies the data-class parameter rule, so nothing is
 * serialized.
 */
package com.valbeto.libraries.deeplink.core.resolver.parser.models

import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class EpaperMagazineControllerExternalDeepLinkData(
    @Transient
    val unit: kotlin.Unit = Unit
)
