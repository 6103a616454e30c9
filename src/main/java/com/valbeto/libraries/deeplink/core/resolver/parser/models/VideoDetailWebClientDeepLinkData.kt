/*
 * Carries the data of a video-detail deep link as a serializable model in which every field except
 * url is optional.
 */
package com.valbeto.libraries.deeplink.core.resolver.parser.models

import kotlinx.serialization.Serializable

/**
 * Only url has no default, so decoding fails when it is missing, while any other absent field
 * becomes null.
 */
@Serializable
data class VideoDetailWebClientDeepLinkData(
  val storyId: String? = null,
  val url: String,
  val catId: String? = null,
  val catDisplayName: String? = null,
  val catEngName: String? = null,
  val categoryImg: String? = null,
  val authorId: String? = null,
  val authorDisplayName: String? = null,
  val locationId: String? = null,
  val locationText: String? = null,
  val videoText: String? = null,
  val time: String? = null,
  val shareUrl: String? = null,
  val mediaType: String? = null,
  val widgetId: Long? = null,
  val widgetIndex: Int? = null,
)
