/*
 * Writes one fetched bookmark page to the database. The DTO is mapped to rows for the category and
 * inserted through the screen-info DAO. The page's row count is then stored under bookmark_count,
 * and the insert result is returned.
 */
package app.bookmark.repository

import android.util.Log
import com.valbeto.features.bookmark.data.model.BookmarkFeedDTO
import com.valbeto.libraries.appcoredatabase.samplefeature.utils.StringKeyValuePair

class InsertResultIntoDbLambda(
  private val bookmarkFeedDto: BookmarkFeedDTO?,
  private val repository: BookmarkFeedRepository,
  private val categoryId: Long
) {
  suspend operator fun invoke(): List<Long>? {
    if (timber.log.Timber.treeCount > 0) {
      timber.log.Timber.log(Log.VERBOSE, null as Throwable?, "Inserts the response into the database while also assigning position indices to items.")
    }
    // A null page returns null before anything is mapped or written, so bookmark_count keeps its
    // earlier value.
    if (bookmarkFeedDto == null) return null
    val toBookmarkFeeds = repository.modelMapperUtils
      .toBookmarkFeeds(bookmarkFeedDto, categoryId)

    val insertResult = repository.feedPersistentDataSource.bookmarkFeedScreenInfoDao
      .insertAll(toBookmarkFeeds)

    // The stored count is this page's size only; for example, 20 mapped rows store "20", whatever
    // was inserted before.
    val sizeOfToBookmarkFeeds = toBookmarkFeeds.size.toString()
    repository
      .feedPersistentDataSource
      .transientStringKeyValueDao.insert(
        StringKeyValuePair(
          "bookmark_count",
          sizeOfToBookmarkFeeds
        )
      )
    return insertResult
  }
}
