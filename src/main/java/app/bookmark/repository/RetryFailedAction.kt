/*
 * Action that asks the boundary callback's request helper to retry all failed requests.
 */
package app.bookmark.repository

import bookmark.feed.data.BookmarkFeedBoundaryCallback

class RetryFailedAction(private val dataSource: BookmarkFeedBoundaryCallback): () -> Unit {
  override fun invoke() {
    dataSource.requestHelper.retryAllFailed()
  }
}
