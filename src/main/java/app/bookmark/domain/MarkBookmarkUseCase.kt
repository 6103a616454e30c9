/*
 * Saves a bookmark through the repository and turns a Result.Error into its thrown exception; any
 * other result completes normally with Unit.
 */
package app.bookmark.domain

import app.bookmark3.BookmarkRepository
import app.bookmark3.BookmarkStoryOperation
import network.datasources.asSuspended
import app.network.result.Result
import app.domain.usecase.SuspendUseCase
import com.valbeto.libraries.bookmarkdatastore.data.model.BookmarkRequestDTO
import kotlinx.coroutines.CoroutineDispatcher

class MarkBookmarkUseCase(
    private val repository: BookmarkRepository,
    dispatcher: CoroutineDispatcher,
) : SuspendUseCase<BookmarkRequestDTO, Unit>(dispatcher) {

    override suspend fun execute(param: BookmarkRequestDTO) {
        val result = BookmarkStoryOperation(param, repository).asSuspended()
        if (result is Result.Error) throw result.exception
    }
}
