/*
 * Holds the bookmark feed repository for callers and adds no logic.
 */
package app.bookmark.usecase

import app.bookmark.repository.BookmarkFeedRepository

class BookmarkFeedUseCase(
    val bookmarkFeedRepository: BookmarkFeedRepository
)
