/*
 * Holds at most one feed response in memory: saveData overwrites any earlier one, and clear resets
 * it to null.
 */
package com.valbeto.features.newsfeed.feed.data.localdatasource

import com.valbeto.libraries.newscommonmodels.feed.dto.ApiNewsFeedDTO

/**
 * Temporary holder for news feed data.
 *
 * - Stores a single [ApiNewsFeedDTO] in memory.
 * - Provides methods to save and clear the data, and to retrieve it.
 *
 * **Important:**
 * - This class is **not thread-safe** and does not guarantee atomicity.
 *   If accessed from multiple coroutines or threads, you must:
 *   - call methods on the same coroutine/thread, or
 *   - wrap access in a [kotlinx.coroutines.sync.Mutex] to synchronize.
 */
class NewsFeedTransientDataSource {

  /**
   * Null before the first save and after clear; callers can read it, but only saveData and clear
   * change it.
   */
  var apiNewsFeedData: ApiNewsFeedDTO? = null
    private set

  fun clear() {
    apiNewsFeedData = null
  }

  fun saveData(apiNewsFeedDTO: ApiNewsFeedDTO) {
    apiNewsFeedData = apiNewsFeedDTO
  }
}
