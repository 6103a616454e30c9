/*
 * Suspending callback that runs InsertResultIntoDbLambda for one fetched page on the repository's
 * IO dispatcher and returns its insert result, or null.
 */
package app.bookmark.repository

import com.valbeto.features.bookmark.data.model.BookmarkFeedDTO
import kotlinx.coroutines.withContext

class FeedBoundaryCallbackLambda(
  private val repository: BookmarkFeedRepository,
  private val categoryId: Long
) {

  suspend operator fun invoke(item: BookmarkFeedDTO): List<Long>? {
    return withContext(repository.ioCoroutineDispatcher) {
      InsertResultIntoDbLambda(item, repository, categoryId).invoke()
    }
  }
}
