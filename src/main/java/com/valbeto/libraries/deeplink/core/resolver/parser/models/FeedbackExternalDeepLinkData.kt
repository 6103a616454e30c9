/*
 * Empty feedback payload; a transient Unit fills the data-class parameter and encodes nothing.
 */
package com.valbeto.libraries.deeplink.core.resolver.parser.models

import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class FeedbackExternalDeepLinkData(
    @Transient
    val unit: kotlin.Unit = Unit
)
