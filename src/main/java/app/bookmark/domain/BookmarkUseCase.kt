/*
 * Handles a bookmark toggle by sending one request to the delegate's main bookmark use case and
 * unwrapping the Result it returns. execute builds a BookmarkMainRequest holding the story id,
 * entity type, click time and the bookmarked flag, and passes logResult as the callback. An error
 * result is rethrown, a success returns its data, and any other state throws
 * IllegalStateException.
 */
package app.bookmark.domain

import android.util.Log
import app.network.result.Result
import app.domain.usecase.SuspendUseCase
import timber.log.Timber
import kotlinx.coroutines.CoroutineDispatcher

internal class BookmarkUseCase(
    private val bookmarkDelegate: BookmarkDataComponent,
    dispatcher: CoroutineDispatcher,
) : SuspendUseCase<BookmarkUseCase.Param, BookmarkMainResult>(dispatcher) {


    data class Param(
        val storyId: Long,
        val entityType: String,
        val isBookmarked: Boolean,
        val clickTime: Long,
    )

    override suspend fun execute(param: Param): BookmarkMainResult {
        /**
         * Both branches send identical fields, and the flag in the request always equals
         * param.isBookmarked: for example, true gives isBookmarked = true, and false gives false.
         */
        val result = if (param.isBookmarked.not()) {
            bookmarkDelegate.bookmarkCoordinator.invoke(
                BookmarkMainRequest(
                    articleId = param.storyId,
                    type = param.entityType,
                    isBookmarked = false,
                    clickTime = param.clickTime,
                    onResult = ::logResult
                )
            )
        } else {
            bookmarkDelegate.bookmarkCoordinator.invoke(
                BookmarkMainRequest(
                    articleId = param.storyId,
                    type = param.entityType,
                    isBookmarked = true,
                    clickTime = param.clickTime,
                    onResult = ::logResult
                )
            )
        }

        return when (result) {
            is Result.Error -> {
                throw result.exception
            }

            is Result.Success -> {
                result.data
            }

            else -> {
                // Covers every Result state that is neither Success nor Error, so the caller never
                // receives a value from an unfinished request.
                throw IllegalStateException("BookmarkStoryUseCase SuccessAndLoading")
            }
        }
    }

    /**
     * This callback is passed to the delegate and only logs Error results; successes pass through
     * silently.
     */
    private fun logResult(result: Result<Any?>) {
        if (result is Result.Error) {
            if (Timber.treeCount > 0) {
                Timber.log(Log.VERBOSE, null as Throwable?, "result.exception $result")
            }
        }
    }
}
