/*
 * Empty serializable payload: its only property is transient, so it always encodes as an empty
 * object and decodes from one.
 */
package com.valbeto.libraries.deeplink.core.resolver.parser.models

import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class BeldaNorInfoExternalDeeplinkData(
    @Transient val unit: Unit = Unit,
)
