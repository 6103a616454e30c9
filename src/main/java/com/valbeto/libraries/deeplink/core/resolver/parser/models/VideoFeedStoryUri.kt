/*
 * Ties the videofeed story URI string to its summary payload as a serializable DeepLinkUri.
 */
package com.valbeto.libraries.deeplink.core.resolver.parser.models

import deeplink.DeepLinkUri
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A class-level SerialName sets the serial name used as the type discriminator in polymorphic
 * serialization.
 */
@Serializable
@SerialName("exampleapp://videofeed/story/")
data class VideoFeedStoryUri(
  @SerialName("data")
  val data: VideoSummaryExternalDeepLinkData,
) : DeepLinkUri {
  // Declared in the body so it stays out of equals, hashCode and toString
  @SerialName("deepLinkBaseUriType")
  val deepLinkBaseUri: String = "bhaskar://videofeed/story/"

  /**
   * Returns the value kept under deepLinkBaseUriType, which defaults to the serial name string.
   */
  override val baseUri: String get() = deepLinkBaseUri
}
