/*
 * Response body whose link field is decoded through DeepLinkSerializer into a DeepLinkUri.
 */
package com.valbeto.libraries.deeplink.data.datasource.remote

import app.deeplink.resolver.DeepLinkSerializer
import deeplink.DeepLinkUri
import kotlinx.serialization.Serializable

@Serializable
internal data class WebUrlResolutionResponseDTO(
    @Serializable(DeepLinkSerializer::class)
    val link: DeepLinkUri
)
