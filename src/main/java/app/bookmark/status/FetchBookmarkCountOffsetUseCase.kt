/*
 * Reads the bookmark count offset from the string key-value DAO under a fixed key and returns it
 * as a Long. It returns 0 when there is no row or the row's value is null.
 */
package app.bookmark.status

import app.bookmark.repository.BookmarkCountRepository
import app.domain.usecase.SuspendUseCase
import com.valbeto.libraries.appcoredatabase.samplefeature.utils.StringKeyValuePair
import kotlinx.coroutines.CoroutineDispatcher

class FetchBookmarkCountOffsetUseCase(
    private val bookmarkCountRepository: BookmarkCountRepository,
    dispatcher: CoroutineDispatcher
) : SuspendUseCase<Unit, Long>(dispatcher) {

    override suspend fun execute(parameters: Unit): Long {
        val key = "bookmark_count_offset"
        val bookmarkCountKeyValuePair: StringKeyValuePair? =
            bookmarkCountRepository.localDataSource.stringKeyValueDao.getString(key)

        // A stored value that is not a decimal number makes toLong throw instead of falling back
        // to 0.
        return bookmarkCountKeyValuePair?.value?.toLong() ?: OFFSET_0
    }

    private companion object {
        private const val OFFSET_0 = 0L
    }
}
