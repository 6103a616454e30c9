/*
 * Builds an observable bookmark count. A BookmarkCountObserver is created over the repository with
 * the Long parameter and turned into a flow, and BookmarkCountFlowMapper converts each emission
 * into Success of an Int. Nothing is collected here; work starts only when the caller collects the
 * returned flow.
 */
package app.bookmark.status

import app.bookmark.repository.BookmarkCountObserver
import app.bookmark.repository.BookmarkCountRepository
import app.domain.usecase.FlowUseCase
import app.network.result.Result
import com.valbeto.libraries.appcoredatabase.samplefeature.utils.StringKeyValuePair
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow

class FetchBookmarkCountUseCase(
    private val bookmarkCountRepository: BookmarkCountRepository,
    dispatcher: CoroutineDispatcher
) : FlowUseCase<Long, Int>(dispatcher) {

    override fun execute(parameters: Long): Flow<Result<Int>> {
        val changeObserver =
            BookmarkCountObserver(bookmarkCountRepository, parameters)
        val flow: Flow<Result<StringKeyValuePair>> = changeObserver.asFlow()
        return BookmarkCountFlowMapper(flow)
    }
}
