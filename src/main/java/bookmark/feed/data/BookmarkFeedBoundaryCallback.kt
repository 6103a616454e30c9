/*
 * Fills the local bookmark feed when the paged list has no items: onZeroItemsLoaded fetches the
 * first page through the repository, stores it with insertItemsIntoDb, then writes a cursor row
 * keyed by cursorOffset. A PagingRequestHelper keeps these initial loads from overlapping, and its
 * status becomes networkStatus. Reaching the end of the list only updates that cursor row and
 * fetches nothing. Database work runs on ioCoroutineDispatcher inside coroutineScope.
 */
package bookmark.feed.data

import android.util.Log
import androidx.annotation.MainThread
import androidx.lifecycle.asFlow
import androidx.paging.PagedList
import androidx.paging.PagingRequestHelper
import androidx.paging.createStatusLiveData
import app.bookmark.repository.BookmarkFeedRepository
import app.core.logging.ExceptionLogger
import app.network.result.DataNotFoundException
import app.network.result.NetworkState
import bookmark.data.BookmarkFeedPersistentDataSource
import com.valbeto.features.bookmark.data.model.BookmarkFeedDTO
import com.valbeto.libraries.appcoredatabase.cursortracker.CursorInfoEntity
import com.valbeto.libraries.newscommonmodels.feed.models.feeditems.FeedItem
import timber.log.Timber
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.asExecutor
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class BookmarkFeedBoundaryCallback(
  private val remoteSource: BookmarkFeedRepository,

  private  val bookmarkFeedPersistentDataSource:BookmarkFeedPersistentDataSource,
  private val insertItemsIntoDb: suspend (BookmarkFeedDTO) -> List<Long>,
  private val coroutineScope: CoroutineScope,
  private val ioCoroutineDispatcher: CoroutineDispatcher,
) : PagedList.BoundaryCallback<FeedItem>() {

  /**
   * The helper's status reflects the recordSuccess and recordFailure calls made from
   * onZeroItemsLoaded.
   */
  val requestHelper = PagingRequestHelper(ioCoroutineDispatcher.asExecutor())
  /**
   * The same value is both the argument to the first-page fetch and the key of the cursor row
   * inserted and updated below.
   */
  val cursorOffset = -3L
  val networkStatus: Flow<NetworkState> =
    requestHelper
      .createStatusLiveData()
      .asFlow()

  override fun onItemAtEndLoaded(itemAtEnd: FeedItem) {
    if (Timber.treeCount > 0) {
      Timber.log(Log.VERBOSE, null as Throwable?, "onItemAtEndLoaded -> ${itemAtEnd.id}")
    }
    // The update is launched, not awaited, so this callback returns before the row changes.
    coroutineScope.launch {
      withContext(ioCoroutineDispatcher) {
        bookmarkFeedPersistentDataSource.cursorInfoDao.updateCursor(cursorOffset, null, true)
      }
    }
  }

  override fun onItemAtFrontLoaded(itemAtFront: FeedItem) {
    if (Timber.treeCount > 0) {
      Timber.log(Log.VERBOSE, null as Throwable?, "onItemAtEndLoaded -> ${itemAtFront.id}")
    }
  }

  @MainThread
  override fun onZeroItemsLoaded() {
    if (Timber.treeCount > 0) {
      Timber.log(Log.VERBOSE, null as Throwable?, "onZeroItemsLoaded")
    }
    // If an INITIAL request is still running, this call does nothing, so repeated empty-list
    // callbacks start only one fetch.
    requestHelper.runIfNotRunning(PagingRequestHelper.RequestType.INITIAL, object : PagingRequestHelper.Request {
      override fun run(callback: PagingRequestHelper.Request.Callback) {
        // run returns at once, so every path in this coroutine must end with recordSuccess or
        // recordFailure, or the helper stays in the running state.
        coroutineScope.launch {
          try {
            val bookmarkFeedResponse =
              remoteSource.fetchFirstPageBookmarkFeedData(cursorOffset)
            if (Timber.treeCount > 0) {
              Timber.tag("loadTimeTacking").log(Log.VERBOSE, null as Throwable?, "onZeroItemsLoaded bookmarkFeedResponse done")
            }
            val rowIds =
              withContext(ioCoroutineDispatcher) {
                insertItemsIntoDb.invoke(bookmarkFeedResponse)
              }
            if (Timber.treeCount > 0) {
              Timber.tag("loadTimeTacking").log(Log.VERBOSE, null as Throwable?, "onZeroItemsLoaded bookmarkFeedResponse done")
            }
            // An empty insert result throws, so the catch below logs it, records a failure and
            // skips writing the cursor row.
            if (rowIds.isEmpty()) {
              throw DataNotFoundException()
            }
            val cursor = bookmarkFeedResponse.cursor
            withContext(ioCoroutineDispatcher) {
              // The cursor fills both cursor fields. When it is null, both flags are true;
              // otherwise both are false.
              bookmarkFeedPersistentDataSource.cursorInfoDao.insertCursor(
                CursorInfoEntity(
                  cursorOffset,
                  cursor,
                  cursor,
                  cursor == null,
                  cursor == null
                )
              )
            }
            callback.recordSuccess()
          } catch (cause: CancellationException) {
            callback.recordFailure(cause)
            throw cause
          } catch (cause: Throwable) {
            // Any other error is logged and recorded as a failure but not rethrown, so the scope
            // keeps running.
            ExceptionLogger.logNormal(
              "bookmark_exception",
              "onZeroItemsLoaded nextCursor is ${cause.message}",
              cause
            )
            callback.recordFailure(cause)
          }
        }
      }
    })
  }
}
