/*
 * Network-only operation that sends a bookmark request through the remote bookmark API and stores
 * nothing locally.
 */
package app.bookmark3

import android.util.Log
import com.valbeto.libraries.bookmarkdatastore.data.model.BookmarkRequestDTO
import timber.log.Timber
import network.datasources.NetworkOnlyResource

class BookmarkStoryOperation(
    private val request: BookmarkRequestDTO,
    private val repository: BookmarkRepository
) : NetworkOnlyResource<Unit, Unit>() {

    override suspend fun fetchFromNetwork() {
        repository.remote.bookmarkApi.bookmarkStory(request)
    }

    override suspend fun processResponse(response: Unit) {
        // Checking the count first skips building the log string when no logger is registered.
        if (Timber.treeCount > 0) {
            Timber.log(Log.VERBOSE, null as Throwable?, " bookmarkStory "+request)
        }
    }
}
