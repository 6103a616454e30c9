/*
 * Category preference deep link wrapping its options, with a base URI type defaulting to this
 * route's scheme.
 */
package com.valbeto.libraries.deeplink.core.resolver.parser.models

import deeplink.DeepLinkUri
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("bhaskar://category/preference/")
class CategoryPreferenceUri(
    val data: CategoryPreferenceExternalDeepLinkData,
    override val deepLinkBaseUriType: String = BASE_SCHEME,
) : DeepLinkUri {
    companion object {
        /**
         * Mirrors the SerialName value above.
         */
        const val BASE_SCHEME = "bhaskar://category/preference/"
    }
}
