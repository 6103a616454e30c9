/*
 * Observes the bookmark_hasRead entry in the string key-value DAO and wraps that flow in
 * BookmarkReadStatusFlowMapper. Each item the DAO flow emits becomes a Success boolean read
 * status.
 */
package app.bookmark.status

import app.bookmark.repository.BookmarkCountRepository
import app.domain.usecase.FlowUseCase
import app.network.result.Result
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow

class FetchBookmarkReadStatusUseCase(
    private val repository: BookmarkCountRepository,
    coroutineDispatcher: CoroutineDispatcher,
) : FlowUseCase<Unit, Boolean>(
    coroutineDispatcher
) {

    override fun execute(parameters: Unit): Flow<Result.Success<Boolean>> {
        val flow = repository.localDataSource.stringKeyValueDao.observeString("bookmark_hasRead")
        return BookmarkReadStatusFlowMapper(flow)
    }
}
