package com.valbeto.libraries.deeplink.core.resolver.parser.models

import deeplink.DeepLinkUri
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * NotificationSettingsUri representing notification settings uri type.
 */
@Serializable
@SerialName("bhaskar://settings/notification/")
public data class NotificationSettingsUri(
    public val data: NotificationSettingsExternalDeepLinkData? = null,
) : DeepLinkUri {
    // Kept out of the constructor so equals, hashCode and toString only use data
    @SerialName("deepLinkBaseUriType")
    override val baseUri: String = "bhaskar://settings/notification/"
}
