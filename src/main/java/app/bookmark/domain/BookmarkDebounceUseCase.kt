/*
 * Runs bookmark add or remove per story with a debounce. Each request cancels that story's
 * recorded job, waits 0 or 500 ms, calls the matching use case and hands the outcome to the
 * caller's handleResult. A map keyed by storyId keeps the last recorded time and job, and entries
 * are never removed.
 */
package app.bookmark.domain

import android.util.Log
import androidx.collection.ArrayMap
import app.domain.usecase.SuspendUseCase
import timber.log.Timber
import app.network.result.Result
import com.valbeto.libraries.bookmarkdatastore.data.model.BookmarkRequestDTO
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 *  A debounce use case to handel the Remove/Add of the Bookmark action
 *
 *  @property addBookmark use case for adding a bookmark
 *  @property removeBookmark use case for removing a bookmark
 *  @property defaultDispatcher of the use case
 * */
internal class BookmarkDebounceUseCase(
    private val addBookmark: MarkBookmarkUseCase,
    private val removeBookmark: MarkUnbookmarkUseCase,
    defaultDispatcher: CoroutineDispatcher
) : SuspendUseCase<BookmarkDebounceUseCase.BookmarkDebounceParams, Unit>(defaultDispatcher) {

    private val bookmarkCacheMap = ArrayMap<Long, BookmarkDebounceData>()

    public override suspend fun execute(parameters: BookmarkDebounceParams) {
        // Example: a previous request recorded at t=1000 and a new one at t=1300 gives 300 ≤ 500,
        // so it waits 500 ms. At t=1700, 700 > 500, so it runs at once.
        when (val existingRequest = this.bookmarkCacheMap[parameters.storyId]) {
            null -> this.initiateJob(parameters, 0L)

            else -> if (System.currentTimeMillis() - existingRequest.timeStamp <= DEBOUNCE_THRESHOLD_MS) {
                this.initiateJob(parameters, DEBOUNCE_THRESHOLD_MS)
            } else this.initiateJob(parameters, delayTimeMS = 0L)
        }
    }

    /**
     * Initiates job to trigger the Async Api call
     * */
    private suspend fun initiateJob(params: BookmarkDebounceParams, delayTimeMS: Long) {
        // If that story's job is still running, it stops before its API call or callback.
        this.bookmarkCacheMap[params.storyId]?.job?.cancel(
            cause = CancellationException("New Job need to trigger")
        )

        // coroutineScope returns only after the launched child finishes, so execute suspends
        // through the delay, the API call and handleResult.
        coroutineScope {
            val job = launch {
                delay(timeMillis = delayTimeMS)
                // False removes by storyId. True adds with entityType as boardname and storyId as
                // a string contentid.
                val result = if (!params.isMarkedBookmark)
                    this@BookmarkDebounceUseCase.removeBookmark(params.storyId)
                else this@BookmarkDebounceUseCase.addBookmark(
                    BookmarkRequestDTO(
                        entityType = params.entityType,
                        storyId = params.storyId.toString()
                    )
                )
                if (Timber.treeCount > 0) {
                    Timber.log(Log.VERBOSE, null as Throwable?, "BookmarkDebounceUseCase : initiateJob : Result $result")
                }
                params.handleResult(
                    result,
                    params.storyId,
                    params.isMarkedBookmark,
                    params.clickTimeMS,
                )
            }
            // Written as soon as the job is launched, so a newer request can cancel it while it
            // is still waiting.
            bookmarkCacheMap[params.storyId] = BookmarkDebounceData(
                timeStamp = System.currentTimeMillis(),
                job = job
            )
        }
    }

    data class BookmarkDebounceParams(
        val storyId: Long,
        val entityType: String,
        val isMarkedBookmark: Boolean,
        val clickTimeMS: Long,
        val handleResult: suspend (Result<Unit>, Long, Boolean, Long) -> Unit
    )

    private data class BookmarkDebounceData(
        val timeStamp: Long,
        val job: Job
    )

    companion object {
        private const val DEBOUNCE_THRESHOLD_MS = 500L
    }
}
