/*
 * Empty explore payload; the transient Unit just fills the required data-class parameter.
 */
package com.valbeto.libraries.deeplink.core.resolver.parser.models

import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class ExploreHomeExternalDeepLinkData(
    @Transient
    val unit: kotlin.Unit = Unit
)
