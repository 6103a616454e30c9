/*
 * Serializable deep-link model for the notification center, registered under its base URI. Unlike
 * its sibling data classes, it is a plain class, so it has no generated equals or copy.
 */
package com.valbeto.libraries.deeplink.core.resolver.parser.models

import deeplink.DeepLinkUri
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("bhaskar://notification/notificationcenter/")
class NotificationCenterUri(
  val data: NotificationCenterExternalDeepLinkData? = null,
) : DeepLinkUri {
  /**
   * Stored under deepLinkBaseUriType, and its value must stay equal to the class serial name.
   */
  @SerialName(value = "deepLinkBaseUriType")
  override val baseUri: String = "bhaskar://notification/notificationcenter/"
}
