/*
 * Network-only resource for the first bookmark page. fetchFromNetwork delegates to the repository,
 * which handles only category -3. processResponse maps the DTO to feed rows and builds cursor info
 * from the response cursor. It saves both through the repository and then returns the same rows.
 */
package app.bookmark.repository

import com.valbeto.features.bookmark.data.model.BookmarkFeedDTO
import com.valbeto.libraries.appcoredatabase.bookmark.BookmarkFeedWithScreenInfo
import com.valbeto.libraries.appcoredatabase.cursortracker.CursorInfoEntity
import network.datasources.NetworkOnlyResource

class FeedRefreshResource(
  private val repository: BookmarkFeedRepository,
  private val categoryId: Long
) :
  NetworkOnlyResource<BookmarkFeedDTO, List<BookmarkFeedWithScreenInfo>>() {

  override suspend fun processResponse(response: BookmarkFeedDTO): List<BookmarkFeedWithScreenInfo> {
    val transformedBookmarkFeedWithScreenInfos =
      repository.modelMapperUtils
        .toBookmarkFeeds(response, categoryId)
    val targetFeedCategoryId = categoryId
    val cursor = response.cursor
    // The one response cursor fills both directions, and a null cursor marks both ends reached;
    // for example, cursor null gives isNextPageEnd and isPrevPageEnd both true.
    val cursorInfo = CursorInfoEntity(
      feedId = targetFeedCategoryId,
      previousCursor = cursor,
      nextCursor = cursor,
      isEndReached = cursor == null,
      isStartReached = cursor == null,
    )

    // Saving finishes before the rows are returned, so the data is written before anything
    // downstream sees it.
    repository.saveApiBookmarkFeedResponse(
      bookmarkFeeds = transformedBookmarkFeedWithScreenInfos,
      cursorInfoObj = cursorInfo,
      targetFeedCategoryId = targetFeedCategoryId
    )

    return transformedBookmarkFeedWithScreenInfos
  }

  override suspend fun fetchFromNetwork() =
    repository.fetchFirstPageBookmarkFeedData(categoryId)
}
