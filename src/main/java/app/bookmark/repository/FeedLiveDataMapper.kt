/*
 * Turns a Unit trigger into LiveData of network states: each apply starts a fresh first-page
 * refresh for category -3 and maps its results.
 */
package app.bookmark.repository

import androidx.arch.core.util.Function
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import app.network.result.NetworkStateData

class FeedLiveDataMapper(private val repository: BookmarkFeedRepository) :
  Function<Unit, LiveData<NetworkStateData>> {

  private val categoryId = -3L
  override fun apply(input: Unit): LiveData<NetworkStateData> {
    val flow = FeedRefreshResource(repository, categoryId).asFlow()
    return MappedRefreshFlow(flow).asLiveData()
  }
}
