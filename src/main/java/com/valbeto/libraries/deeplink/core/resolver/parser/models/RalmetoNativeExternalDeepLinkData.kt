/*
 * Payload for a native ralmeto deep link, made of three strings.
 */
package com.valbeto.libraries.deeplink.core.resolver.parser.models

import kotlinx.serialization.Serializable

/**
 * No field has a default, so decoding fails if any key is missing.
 */
@Serializable
data class RalmetoNativeExternalDeepLinkData(
    val displayName: String,
    val detailUrl: String,
    val catEngName: String,
)
