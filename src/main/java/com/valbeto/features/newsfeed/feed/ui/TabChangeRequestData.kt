package com.valbeto.features.newsfeed.feed.ui

import com.valbeto.libraries.newscommonmodels.models.FeedCategory

/**
 * Request to change the selected feed category tab.
 *
 * @property data The feed category to select
 * @property parentCategoryId ID of the parent category, if any
 */
data class TabChangeRequestData(
  val data: FeedCategory,
  val parentCategoryId: Long? = null
)
