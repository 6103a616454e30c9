/*
 * Stores the read flag as the text "true" or "false" under bookmark_hasRead. That is the entry
 * FetchBookmarkReadStatusUseCase observes, and its mapper reads the text back with toBoolean.
 */
package app.bookmark.status

import app.bookmark.repository.BookmarkCountRepository
import app.domain.usecase.SuspendUseCase
import com.valbeto.libraries.appcoredatabase.samplefeature.utils.StringKeyValuePair
import kotlinx.coroutines.CoroutineDispatcher

class UpdateBookmarkReadStatusUseCase (
    private val bookmarkCountRepository: BookmarkCountRepository,
    dispatcher: CoroutineDispatcher
) : SuspendUseCase<Boolean, Unit>(dispatcher) {
    override suspend fun execute(parameters: Boolean) {
        updateBookmarkReadStatus(parameters)
    }
    private suspend fun updateBookmarkReadStatus(isBookmarkRead: Boolean) {
        bookmarkCountRepository.localDataSource.stringKeyValueDao.putString(
            StringKeyValuePair("bookmark_hasRead", isBookmarkRead.toString())
        )
    }
}
