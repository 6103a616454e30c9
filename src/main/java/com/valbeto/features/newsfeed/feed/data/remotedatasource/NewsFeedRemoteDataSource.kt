/*
 * Turns a category selection and optional city ids into NewsFeedAPIService calls, picking the home
 * or category endpoint from isHome. fetchData loads the first page, and getAfterNewsFeed loads the
 * next page from a cursor, always in the "down" direction.
 */
package com.valbeto.features.newsfeed.feed.data.remotedatasource

import com.valbeto.libraries.newscommonmodels.feed.dto.ApiNewsFeedDTO
import com.valbeto.libraries.newscommonmodels.feed.ui.model.CategoryInfoParcel

class NewsFeedRemoteDataSource(private val service: NewsFeedAPIService) {

  /**
   * Null cities gives a null header, which is then left out. Otherwise the sorted ids are
   * joined with ", ", and an empty result gives an empty header value.
   */
  private fun getCitiesHeader(cities: List<Long>?): String? =
    cities?.let { it.sorted().joinToString(separator = ", ", prefix = "", postfix = "") }

  suspend fun fetchData(
    categoryInfoParcel: CategoryInfoParcel,
    cities: List<Long>?
  ): ApiNewsFeedDTO {
    return if (categoryInfoParcel.isHome) {
      service.getHomeInitialNewsFeed(getCitiesHeader(cities))
    } else {
      service.getCategoryInitialNewsFeed(categoryInfoParcel.catId, getCitiesHeader(cities))
    }
  }

  suspend fun getAfterNewsFeed(
    categoryInfoParcel: CategoryInfoParcel,
    cursor: String,
    cities: List<Long>?
  ): ApiNewsFeedDTO {
    return if (categoryInfoParcel.isHome) {
      service.getHomeNewsFeedWithCursor(cursor, "down", getCitiesHeader(cities))
    } else {
      service.getCategoryNewsFeedWithCursor(
        categoryInfoParcel.catId,
        cursor,
        "down",
        getCitiesHeader(cities)
      )
    }
  }
}
