/*
 * Moves the stored bookmark_count up or down by one for each bookmark event. It reads the current
 * value from the string key-value DAO and writes the new count back as text under the same key.
 */
package app.bookmark.status

import app.bookmark.repository.BookmarkCountRepository
import app.domain.usecase.SuspendUseCase
import com.valbeto.libraries.appcoredatabase.samplefeature.utils.StringKeyValuePair
import kotlinx.coroutines.CoroutineDispatcher

class UpdateBookmarkCountUseCase(
    private val repository: BookmarkCountRepository,
    defaultDispatcher: CoroutineDispatcher,
) : SuspendUseCase<Boolean, Unit>(defaultDispatcher) {

    override suspend fun execute(parameters: Boolean) {
        updateBookmarkCount(parameters)
    }

    private suspend fun updateBookmarkCount(isBookmarkedEvent: Boolean) {
        //increase or decrease bookmark count
        val bookmarkCount: Int =
            repository.localDataSource.stringKeyValueDao.getString("bookmark_count")?.value?.toInt() ?: 0
        // True adds one and false subtracts one, so a stored "4" becomes "5" or "3". A missing
        // entry starts from 0, so false on an empty store writes "-1".
        val newBookmarkCount: Int = if (isBookmarkedEvent) {
            bookmarkCount + 1
        } else {
            bookmarkCount - 1
        }

        repository.localDataSource.stringKeyValueDao.putString(
            StringKeyValuePair("bookmark_count", newBookmarkCount.toString()),
        )
    }
}
