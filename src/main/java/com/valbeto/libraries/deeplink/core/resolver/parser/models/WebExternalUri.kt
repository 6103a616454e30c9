/*
 * Deep link model whose serial name equals its base URI string, so polymorphic decoding can select
 * it by that tag and wrap a WebExternalDeepLinkData.
 */
package com.valbeto.libraries.deeplink.core.resolver.parser.models

import deeplink.DeepLinkUri
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("bhaskar://web/external/")
internal data class WebExternalUri(
  val data: WebExternalDeepLinkData,
) : DeepLinkUri {
  // Kept out of the constructor so equals, hashCode and toString only use data
  override val deepLinkBaseUriType: String = "bhaskar://web/external/"
}
