/*
 * Payload for a full-screen web deep link; because every field has a default, decoding succeeds
 * when any key is absent.
 */
package com.valbeto.libraries.deeplink.core.resolver.parser.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class WebFullScreenExternalDeepLinkData(
  val url: String? = null,
  @SerialName("andUrl") val androidUrl: String? = null,
  val source: String = "",
  val showActionBar: String = "false",
  @Suppress("unused")
  val displayName: String? = null,
)
