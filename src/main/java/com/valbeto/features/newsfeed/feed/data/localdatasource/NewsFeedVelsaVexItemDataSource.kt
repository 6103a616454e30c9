/*
 * Records that a generic feed card was shown: inside iDatabase.fetch it writes a meta-info row
 * with the current time and a cool-off period, and for one-time cards it also adds the card id to
 * a string set in app preferences.
 */
package com.valbeto.features.newsfeed.feed.data.localdatasource

import app.database.migration.RemoteFetcher
import app.storage.newsfeed.NewsFeedMetaInfoDao
import com.valbeto.libraries.appcoredatabase.newsfeed.NewsFeedMetaInfoEntity
import com.valbeto.libraries.newscommonmodels.feed.models.feeditems.VelsaVexFeedItem
import preferences.AppPreferences

class NewsFeedVelsaVexItemDataSource(
  private val newsFeedMetaInfoDao: NewsFeedMetaInfoDao,
  private val appDefaultSharedPreferences: AppPreferences,
  private val iDatabase: RemoteFetcher
) {

  suspend fun insertOrUpdateVelsaVexInDb(item: VelsaVexFeedItem) {
    iDatabase.fetch {
      with(item.data) {
        if (isOneTimeCard) {
          // The stored set is copied before adding to it, and an id already in the set leaves it
          // unchanged.
          appDefaultSharedPreferences.genericCardsItemsForOneTimeOnly =
            appDefaultSharedPreferences.genericCardsItemsForOneTimeOnly
              .toMutableSet()
              .apply { add(item.id.toString()) }
        }
        // One-time cards ignore their own coolOffTime and always get DEFAULT_COOL_OFF.
        newsFeedMetaInfoDao.insert(
          NewsFeedMetaInfoEntity(
            id = item.id,
            lastSeenTimestamp = System.currentTimeMillis(),
            coolOffTimestamp = if (isOneTimeCard) DEFAULT_COOL_OFF else coolOffTime
          )
        )
      }
    }
  }

  companion object {
    /**
     * 24 × 60 × 60 × 1000 = 86,400,000 ms, which is one day.
     */
    const val DEFAULT_COOL_OFF = 24 * 60 * 60 * 1000L
  }
}
