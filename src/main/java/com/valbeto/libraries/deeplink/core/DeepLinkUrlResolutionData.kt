/*
 * Serializable wrapper holding one DeepLink, encoded and decoded through DeepLinkSerializer.
 */
package com.valbeto.libraries.deeplink.core

import deeplink.DeepLink
import app.deeplink.resolver.DeepLinkSerializer
import kotlinx.serialization.Serializable

@Serializable
data class DeepLinkUrlResolutionData(
    val link: @Serializable(with = DeepLinkSerializer::class) DeepLink,
)
