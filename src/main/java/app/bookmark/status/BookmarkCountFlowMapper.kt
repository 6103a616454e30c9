/*
 * Adapts a flow of Result-wrapped key-value pairs into a flow of successful Int counts. It does
 * this by collecting the source through a private collector that forwards to the downstream
 * collector. Every upstream emission yields exactly one Success downstream, even when unwrapping
 * gives nothing.
 */
package app.bookmark.status

import app.network.result.Result
import app.update.ResultUnwrapper
import com.valbeto.libraries.appcoredatabase.samplefeature.utils.StringKeyValuePair
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class BookmarkCountFlowMapper(
    private val flow: Flow<Result<StringKeyValuePair>>
) : Flow<Result.Success<Int>> {

    override suspend fun collect(collector: FlowCollector<Result.Success<Int>>) {
        flow.collect(BookmarkCountFlowCollector(collector))
    }

    private class BookmarkCountFlowCollector(
        private val collector: FlowCollector<Result.Success<Int>>
    ) : FlowCollector<Result<StringKeyValuePair>> {

        override suspend fun emit(value: Result<StringKeyValuePair>) {
            val unwrappedValue: StringKeyValuePair? =
                ResultUnwrapper.unwrap(value)
            // A null pair or null value counts as 0, and an unwrapped value of "7" emits
            // Success(7).
            val bookmarkCount: Int = unwrappedValue?.value?.toInt() ?: 0
            collector.emit(Result.Success(bookmarkCount))
        }
    }

}
