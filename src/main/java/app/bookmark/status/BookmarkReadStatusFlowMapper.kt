/*
 * Turns a flow of nullable key-value pairs into a flow of Success booleans. A private collector
 * forwards exactly one result per upstream item.
 */
package app.bookmark.status

import app.network.result.Result
import com.valbeto.libraries.appcoredatabase.samplefeature.utils.StringKeyValuePair
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class BookmarkReadStatusFlowMapper(
    private val flow: Flow<StringKeyValuePair?>
) : Flow<Result.Success<Boolean>> {

    override suspend fun collect(collector: FlowCollector<Result.Success<Boolean>>) {
        flow.collect(BookmarkReadStatusFlowCollector(collector))
    }

    private class BookmarkReadStatusFlowCollector(
        private val collector: FlowCollector<Result.Success<Boolean>>
    ) : FlowCollector<StringKeyValuePair?> {

        override suspend fun emit(value: StringKeyValuePair?) {
            val unwrappedValue: StringKeyValuePair? = value
            // Only text equal to "true", ignoring case, gives true. A missing row, a null value or
            // any other text gives false.
            val bookmarkCount: Boolean = unwrappedValue?.value?.toBoolean() ?: false
            collector.emit(Result.Success(bookmarkCount))
        }
    }

}
