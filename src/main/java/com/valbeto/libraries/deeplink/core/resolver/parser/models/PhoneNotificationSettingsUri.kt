/*
 * Serializable DeepLinkUri for the phone settings link; data may be absent and then decodes as
 * null.
 */
package com.valbeto.libraries.deeplink.core.resolver.parser.models

import deeplink.DeepLinkUri
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * These are deeplinks with bhaskar://settings/phone/ as scheme.
 * */
@Serializable
@SerialName("bhaskar://settings/phone/")
data class PhoneNotificationSettingsUri(
    @SerialName("data")
    val data: PhoneNotificationSettingsExternalDeepLinkData? = null,
) : DeepLinkUri {
    /**
     * Always equals the class serial name, stored under key deepLinkBaseUriType.
     */
    @SerialName("deepLinkBaseUriType")
    override val baseUri: String = "bhaskar://settings/phone/"
}
