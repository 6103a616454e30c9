/*
 * Models the deep link for the notification permission itself, holding its external data alongside
 * a constant base URI.
 */
package com.valbeto.libraries.deeplink.core.resolver.parser.models

import deeplink.DeepLinkUri
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The serial name, used as the polymorphic tag, repeats the baseUri string.
 */
@Serializable
@SerialName("bhaskar://permission/notification/")
public data class NotificationPermissionUri(
    val data: NotificationPermissionExternalDeepLinkData,
) : DeepLinkUri {
    // Kept out of the constructor so equals, hashCode and toString only use data
    @SerialName("deepLinkBaseUriType")
    override val baseUri: String = "bhaskar://permission/notification/"
}
