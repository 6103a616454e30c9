/*
 * Watches the stored bookmark count ("bookmark_count") as a flow of results. Until the bookmarks
 * list has stored a count, the count that the server last gave (the offset passed in) stands.
 */
package app.bookmark.repository

import app.network.result.Result
import com.valbeto.libraries.appcoredatabase.samplefeature.utils.StringKeyValuePair
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class BookmarkCountObserver(
    private val repository: BookmarkCountRepository,
    private val offset: Long,
) {
    fun asFlow(): Flow<Result<StringKeyValuePair>> =
        repository.localDataSource.stringKeyValueDao.observeString("bookmark_count").map { pair ->
            Result.Success(pair ?: StringKeyValuePair("bookmark_count", offset.toString()))
        }
}
