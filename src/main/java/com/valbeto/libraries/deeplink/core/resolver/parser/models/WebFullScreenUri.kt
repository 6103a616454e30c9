/*
 * Full-screen counterpart of the external web link model, with a serial name that matches its base
 * URI so polymorphic decoding can choose it to wrap WebFullScreenExternalDeepLinkData.
 */
package com.valbeto.libraries.deeplink.core.resolver.parser.models

import deeplink.DeepLinkUri
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("bhaskar://web/full/")
internal data class WebFullScreenUri(
  val data: WebFullScreenExternalDeepLinkData,
) : DeepLinkUri {
  // Kept out of the constructor so equals, hashCode and toString only use data
  override val deepLinkBaseUriType: String = "bhaskar://web/full/"
}
