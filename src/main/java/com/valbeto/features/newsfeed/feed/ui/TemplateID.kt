/*
 * Private enum that pairs each feed layout template with a string ID: "-1" for the read-news
 * preview and "1" to "7" for the others.
 */
package com.valbeto.features.newsfeed.feed.ui

internal enum class TemplateID(val value: String) {
  READ_NEWS_PREVIEW("-1"),
  BIG_IMAGE_WITHOUT_SUBHEAD("1"),
  BIG_IMAGE_WITH_SUBHEAD("2"),
  CENTRE_ALIGNED_WITHOUT_SUBHEAD("3"),
  CENTRE_ALIGNED_WITH_SUBHEAD("4"),
  VERTICAL_IMAGE("5"),
  FOCUSED_IMAGE_ONLY("6"),
  NO_IMAGE_PREVIEW("7")
}
