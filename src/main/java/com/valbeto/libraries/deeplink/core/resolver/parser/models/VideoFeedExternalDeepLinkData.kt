/*
 * Serializable payload for an external video-feed deep link that holds only an optional source.
 */
package com.valbeto.libraries.deeplink.core.resolver.parser.models

import kotlinx.serialization.Serializable

@Serializable
data class VideoFeedExternalDeepLinkData(
  val source: String? = null,
)
