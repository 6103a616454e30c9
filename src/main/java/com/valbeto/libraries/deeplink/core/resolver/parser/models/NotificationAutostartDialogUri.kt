/*
 * Models the autostart-settings deep link as a serializable type whose serial name is its base
 * URI; the extra data is optional and defaults to null.
 */
package com.valbeto.libraries.deeplink.core.resolver.parser.models

import deeplink.DeepLinkUri
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("bhaskar://settings/autostart/")
data class NotificationAutostartDialogUri(
  val data: AutostartDialogExternalDeepLinkData? = null,
) : DeepLinkUri {
  /**
   * Serialized under the key deepLinkBaseUriType, and its value is kept equal to the class's own
   * serial name.
   */
  @SerialName(value = "deepLinkBaseUriType")
  override val baseUri: String = "bhaskar://settings/autostart/"
}
