/*
 * Empty serializable payload: the transient Unit property is never encoded, so this class reads
 * and writes as an empty object.
 */
package com.valbeto.libraries.deeplink.core.resolver.parser.models

import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class BeldaNorScannerExternalDeeplinkData(
    @Transient val unit: Unit = Unit
)
