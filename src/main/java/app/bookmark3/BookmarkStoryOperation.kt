/*
 * Network-only operation that sends a bookmark request through the remote bookmark API and stores
 * nothing locally.
 */
package app.bookmark3

import android.util.Log
import com.valbeto.libraries.bookmarkdatastore.data.model.BookmarkRequestDTO
import logging.Logger2
import network.datasources.NetworkOnlyResource

class BookmarkStoryOperation(
    private val request: BookmarkRequestDTO,
    private val repository: BookmarkRepository
) : NetworkOnlyResource<Unit>() {

    override suspend fun fetchFromNetwork() {
        repository.remote.bookmarkApi.bookmarkStory(request)
    }

    override suspend fun processResponse(response: Unit) {
        // Checking the count first skips building the log string when no logger is registered.
        if (Logger2.loggerCount() > 0) {
            Logger2.log(Log.VERBOSE, null, " bookmarkStory "+request)
        }
    }
}
