/*
 * Serializable deep-link model whose serial name and deepLinkBaseUriType are the same literal, so
 * decoding by type name and base-URI matching agree; its data payload is optional and defaults to
 * null.
 */
package com.valbeto.libraries.deeplink.core.resolver.parser.models

import deeplink.DeepLinkUri
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("bhaskar://settings/autostart/phone/")
data class AutoStartSettingsUri(
    val data: AutoStartSettingsSettingsExternalDeepLinkData? = null,
) : DeepLinkUri {
    override val deepLinkBaseUriType: String = "bhaskar://settings/autostart/phone/"
}
