/*
 * Removes a bookmark by article id through the repository and rethrows a Result.Error's exception.
 * execute only forwards to unbookmark, which is public, so callers can use it directly.
 */
package app.bookmark.domain

import app.bookmark3.BookmarkRepository
import app.bookmark3.UnbookmarkStoryOperation
import network.datasources.asSuspended
import app.network.result.Result
import app.domain.usecase.SuspendUseCase
import kotlinx.coroutines.CoroutineDispatcher

class MarkUnbookmarkUseCase(
    private val repository: BookmarkRepository,
    dispatcher: CoroutineDispatcher,
) : SuspendUseCase<Long, Unit>(dispatcher) {
    override suspend fun execute(param: Long) {
        unbookmark(param)
    }

    suspend fun unbookmark(articleId: Long) {
        val result = UnbookmarkStoryOperation(repository, articleId).asSuspended()
        if (result is Result.Error) throw result.exception
    }
}
