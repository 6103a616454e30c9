/*
 * Serializable deep-link model that, unlike the profile and post-jobs models, requires its
 * payload; decoding fails when data is absent.
 */
package com.valbeto.libraries.deeplink.core.resolver.parser.models

import deeplink.DeepLinkUri
import kotlinx.serialization.Serializable

@Serializable
data class ProfileSettingsUri(
    val data: ProfileSettingsExternalDeepLinkData,
) : DeepLinkUri {
    // Declared in the body so it stays out of equals, hashCode and toString.
    override val deepLinkBaseUriType: String = "bhaskar://settings/profile/external/"
}
