/*
 * An empty payload: the transient Unit is never encoded and only satisfies the data-class
 * constructor.
 */
package com.valbeto.libraries.deeplink.core.resolver.parser.models

import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class FontSizeProfileExternalDeepLinkData(
    @Transient val unit: Unit = Unit
)
