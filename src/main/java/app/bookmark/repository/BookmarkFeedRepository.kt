/*
 * Links the bookmark feed's remote API, login storage and database. fetchFirstPageBookmarkFeedData
 * reads the stored msisdn and requests the first page of story bookmarks.
 * saveApiBookmarkFeedResponse then writes the mapped page through the persistent source. Both
 * steps also store counts as strings in transient key-value storage, under bookmark_count and
 * bookmark_count_offset. Only feed category -3 is handled, and any other id throws, so callers
 * such as FeedRefreshResource must pass -3.
 */
package app.bookmark.repository

import app.bookmark.data.KeyValueStore
import app.di.provider2.BookmarkFeedMapper
import app.login3.LoginLocalDataSource
import bookmark.data.BookmarkFeedPersistentDataSource
import bookmark.feed.data.BookmarkFeedRemoteSource
import com.valbeto.features.bookmark.data.model.BookmarkFeedDTO
import com.valbeto.libraries.appcoredatabase.bookmark.BookmarkFeedWithScreenInfo
import com.valbeto.libraries.appcoredatabase.cursortracker.CursorInfoEntity
import com.valbeto.libraries.appcoredatabase.samplefeature.utils.StringKeyValuePair
import kotlinx.coroutines.CoroutineDispatcher

class BookmarkFeedRepository(
  val feedPersistentDataSource: BookmarkFeedPersistentDataSource,
  val bookmarkFeedRemoteDataSource: BookmarkFeedRemoteSource,
  val loginLocalDataSource: LoginLocalDataSource,
  val modelMapperUtils: BookmarkFeedMapper,
  val bookmarkCountLocalDataSource: KeyValueStore,
  val ioCoroutineDispatcher: CoroutineDispatcher,
) {


  suspend fun saveApiBookmarkFeedResponse(
    bookmarkFeeds: List<BookmarkFeedWithScreenInfo>,
    cursorInfoObj: CursorInfoEntity,
    targetFeedCategoryId: Long
  ) {
    // The count is the size of this page alone, turned into text; for example, a page of 12 rows
    // stores "12" under bookmark_count before the rows are handed on.
    val bookmarkCountSize = bookmarkFeeds.size.toString()
    feedPersistentDataSource.transientStringKeyValueDao.insert(
      StringKeyValuePair(
        "bookmark_count",
        bookmarkCountSize
      )
    )
    // The function returns Unit, so the persistence call's result is not returned and
    // nothing is checked here.
    feedPersistentDataSource.refreshBookmarkFeedItemEntities(
      entities = bookmarkFeeds,
      cursorInfo = cursorInfoObj,
      screenCatId = targetFeedCategoryId,
    )
  }

  //api call
  suspend fun fetchFirstPageBookmarkFeedData(targetFeedCategoryId: Long): BookmarkFeedDTO {
    val msisdn = loginLocalDataSource.getMsisdn()
    // A missing msisdn stops the call before any request is made, so no API call runs for a
    // logged-out state.
    if (msisdn == null) throw IllegalStateException("msisdn $msisdn can't be null")
    // Category -3 is the only branch, and it always requests the story entity.
    when (targetFeedCategoryId) {
      -3L -> {
        val entity = "story"
        val fetchDataFromApi = bookmarkFeedRemoteDataSource.bookmarkFeedApi.fetchBookmarkFeed(entity, msisdn)
        // The offset from the response is saved through the count store, not
        // feedPersistentDataSource, before the DTO is returned.
        bookmarkCountLocalDataSource.transientStringKeyValueDao.insert(
          StringKeyValuePair(
            "bookmark_count_offset",
            fetchDataFromApi.countOffset.toString()
          )
        )
        return fetchDataFromApi
      }

      else -> {
        // Every other category id ends in IllegalArgumentException with no network call.
        throw IllegalArgumentException(" fetchData method Not implemented yet for FeedCategoryId: $targetFeedCategoryId")
      }
    }
  }

}
