/*
 * Pairs an integer UI state with an optional list of categories.
 */
package com.valbeto.features.newsfeed.feed.ui

import com.valbeto.libraries.newscommonmodels.models.FeedCategory

data class LocalCategoryUIStateData(
  val state: Int,
  val cityList: List<FeedCategory>?
)
