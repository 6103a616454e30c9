/*
 * Models the deep link that asks for the notification permission prompt, wrapping its external
 * data under a fixed base URI.
 */
package com.valbeto.libraries.deeplink.core.resolver.parser.models

import deeplink.DeepLinkUri
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The serial name acts as the polymorphic type tag for DeepLinkUri and matches the baseUri string.
 */
@Serializable
@SerialName("bhaskar://permission/notification/prompt/")
public data class NotificationPermissionPromptUri(
    val data: NotificationPermissionPromptExternalDeepLinkData,
) : DeepLinkUri {
    // Kept out of the constructor so equals, hashCode and toString only use data
    @SerialName("deepLinkBaseUriType")
    override val baseUri: String = "bhaskar://permission/notification/prompt/"
}
