/*
 * Network-only operation that asks the server to remove a bookmark and then deletes the matching
 * local row.
 */
package app.bookmark3

import android.util.Log
import timber.log.Timber
import network.datasources.NetworkOnlyResource

class UnbookmarkStoryOperation(
    private val repository: BookmarkRepository,
    private val bookmarkId: Long
) : NetworkOnlyResource<Unit, Unit>() {

    override suspend fun fetchFromNetwork() {
        repository.remote.bookmarkApi.unbookmark(bookmarkId)
    }

    /**
     * The local delete sits here, so it runs only after fetchFromNetwork has returned.
     */
    override suspend fun processResponse(response: Unit) {
        unbookmark()
    }

    private suspend fun unbookmark() {
        if (Timber.treeCount > 0) {
            Timber.log(Log.VERBOSE, null as Throwable?, " unbookmarkStory $bookmarkId")
        }
        // The same id sent to the API is used as the story id for the local delete.
        repository.local.bookmarkDao.deleteByStoryId(bookmarkId)
    }
}
