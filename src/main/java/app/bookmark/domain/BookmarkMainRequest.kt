/*
 * The request and answer of BookmarkMainUseCase under the names BookmarkUseCase gives them: one
 * tap on a story's bookmark button (the story, its entity type, the state it asks for, when it was
 * tapped) and the use case's verdict.
 */
package app.bookmark.domain

import app.network.result.Result

internal typealias BookmarkMainResult = BookmarkMainUseCase.ExecuteResult

internal fun BookmarkMainRequest(
    articleId: Long,
    type: String,
    isBookmarked: Boolean,
    clickTime: Long,
    onResult: suspend (Result<Unit>) -> Unit,
) = BookmarkMainUseCase.StoryBookmarkParams(articleId, type, isBookmarked, clickTime, onResult)
