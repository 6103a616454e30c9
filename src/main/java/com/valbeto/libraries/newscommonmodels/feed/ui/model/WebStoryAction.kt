/*
 * Holds one required URL string; unlike the section header models, it is not annotated
 * Serializable.
 */
package com.valbeto.libraries.newscommonmodels.feed.ui.model

data class WebStoryAction(
  val androidUrl: String,
)
