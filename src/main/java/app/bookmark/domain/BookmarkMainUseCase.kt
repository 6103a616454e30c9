/*
 * Handles a user's bookmark toggle for a story. A request is rejected when the user is logged out
 * or no network transport is found, and a repeat of the same add or remove for a story within 500
 * ms is dropped. Otherwise the new state is written locally through the social-counts use case,
 * and the server call is handed to the debounce use case. When the debounced call reports back,
 * success calls the two status use cases, while an error writes the opposite state locally.
 * Per-story timing lives in one map shared across calls and guarded by a mutex.
 */
package app.bookmark.domain

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.util.Log
import androidx.collection.ArrayMap
import app.domain.usecase.SuspendUseCase
import app.login3.LoginRepository
import app.net.AppContextHolder
import app.bookmark.status.UpdateBookmarkCountUseCase
import app.bookmark.status.UpdateBookmarkReadStatusUseCase
import app.network.result.Result
import app.qualelia.BookmarkUpdateUseCase
import app.qualelia.SocialCountsUseCases
import timber.log.Timber
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

internal class BookmarkMainUseCase(
    private val apiUseCase: BookmarkDebounceUseCase,
    private val activitiesCountDelegate: SocialCountsUseCases,
    private val loginStatusProvider: LoginRepository,

    private val networkUtils: AppContextHolder,
    private val setBookmarkStateUseCase: UpdateBookmarkCountUseCase,
    private val clearBookmarkStateUseCase: UpdateBookmarkReadStatusUseCase,

    coroutineDispatcher: CoroutineDispatcher
) : SuspendUseCase<BookmarkMainUseCase.StoryBookmarkParams, BookmarkMainUseCase.ExecuteResult>(
    coroutineDispatcher
) {
    data class StoryBookmarkParams(
        val storyId: Long,
        val entityType: String,
        val isMarkedBookmark: Boolean,
        val clickTimeMS: Long,
        val handleResult: suspend (Result<Unit>) -> Unit
    )

    enum class RequestType {
        ADD, REMOVE
    }

    /**
     * The last request accepted for a story: its wall-clock time in ms and whether it was an add
     * or a remove.
     */
    data class PreviousBookmarkStateData(
        val timeStamp: Long,
        val requestType: RequestType
    )

    enum class ExecuteResult {
        SUCCESS,
        USER_NOT_LOGGED_IN,
        SAME_STATE_REQUEST,
        NO_INTERNET
    }

    companion object {
        /**
         * Example: an ADD at t=1000 followed by an ADD at t=1400 is dropped (400 < 500), while an
         * ADD at t=1500 passes.
         */
        private const val SAME_STATE_REQUEST_THRESHOLD_MS = 500L
    }

    private val mutex = Mutex()
    /**
     * Keyed by storyId. Each check replaces the entry and none is ever removed, so the map keeps
     * one entry per story touched.
     */
    private val previousRequests: ArrayMap<Long, PreviousBookmarkStateData> = ArrayMap()

    /**
     * Login and network checks run before the duplicate check, so a rejected request never updates
     * previousRequests. SUCCESS means the work was handed off, not that the server confirmed it.
     */
    override suspend fun execute(request: StoryBookmarkParams): ExecuteResult {
        if (!loginStatusProvider.isLoggedIn()) return ExecuteResult.USER_NOT_LOGGED_IN
        val connectivityManager =
            networkUtils.context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // On API 29 and later, the network counts as available only if the active network has
        // cellular, Wi-Fi or Ethernet transport. Null capabilities, as with no active network,
        // means offline.
        val isNetworkAvailable = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val networkCapabilities =
                connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
            when {
                networkCapabilities == null -> false
                networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> true
                networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> true
                networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> true
                else -> false
            }
        } else {
            connectivityManager.activeNetworkInfo?.isConnected == true
        }
        if (!isNetworkAvailable) {
            if (Timber.treeCount > 0) Timber.log(Log.VERBOSE, null as Throwable?, "No Network")
            return ExecuteResult.NO_INTERNET
        }
        val currentRequest =
            if (request.isMarkedBookmark) RequestType.ADD else RequestType.REMOVE
        if (isDuplicateBookmarkStateRequest(previousRequests, request.storyId, currentRequest)) {
            if (Timber.treeCount > 0) Timber.log(
                2,
                null as Throwable?,
                " Same Request ${request.isMarkedBookmark} ${previousRequests[request.storyId]?.requestType}"
            )
            return ExecuteResult.SAME_STATE_REQUEST
        }
        if (Timber.treeCount > 0) Timber.log(
            2,
            null as Throwable?,
            " marking Bookmark Story in DB ${request.isMarkedBookmark} "
        )

        // The local state is updated before the server call so it reflects the tap at once.
        // handleResultInternal undoes this if the call fails.
        activitiesCountDelegate.bookmarkUseCase(
            BookmarkUpdateUseCase.Param(
                request.storyId,
                request.isMarkedBookmark,
                request.clickTimeMS,
            )
        )
        apiUseCase.invoke(
            BookmarkDebounceUseCase.BookmarkDebounceParams(
                storyId = request.storyId,
                entityType = request.entityType,
                isMarkedBookmark = request.isMarkedBookmark,
                clickTimeMS = request.clickTimeMS,
                handleResult = { result, storyId, isMarked, clickTime ->
                    handleResultInternal(request,result,storyId, isMarked, clickTime)
                }
            )
        )
        return ExecuteResult.SUCCESS
    }

    private suspend fun handleResultInternal(
        request: StoryBookmarkParams,
        result: Result<Unit>,
        storyId:Long,
        isMarked:Boolean,
        clickTime: Long,
    ){
        if (Timber.treeCount > 0) Timber.log(Log.VERBOSE, null as Throwable?, "handleResultInternal result $result $storyId")

        // A result that is neither Success nor Error leaves the local state as it is.
        if (result is Result.Success) {
            setBookmarkStateUseCase(request.isMarkedBookmark)
            // clearBookmarkStateUseCase runs only when the bookmark was added, and it is always
            // passed false.
            if (isMarked) clearBookmarkStateUseCase(false)
        } else if (result is Result.Error) {
            // revert the locally stored bookmark state
            activitiesCountDelegate.bookmarkUseCase(
                BookmarkUpdateUseCase.Param(
                    request.storyId,
                    !isMarked,
                    clickTime,
                )
            )
        }
    }

    /**
     * The current request is recorded even when it is a duplicate, so repeated taps keep extending
     * the window. For example, ADDs at 0, 300 and 600 ms each fall within 500 ms of the one
     * before, so all after the first are dropped.
     */
    private suspend fun isDuplicateBookmarkStateRequest(
        previousRequests: ArrayMap<Long, PreviousBookmarkStateData>,
        storyId: Long,
        currentRequest: RequestType
    ): Boolean {
        // guards previousRequests against concurrent access
        mutex.withLock {
            val previousRequestData = previousRequests[storyId]
            if (previousRequestData == null) {
                previousRequests[storyId] =
                    PreviousBookmarkStateData(System.currentTimeMillis(), currentRequest)
                return false
            }
            // An opposite request inside the window is not a duplicate. For example, an ADD
            // followed by a REMOVE at 100 ms passes.
            val isDuplicate =
                System.currentTimeMillis() - previousRequestData.timeStamp < SAME_STATE_REQUEST_THRESHOLD_MS &&
                        previousRequestData.requestType == currentRequest
            previousRequests[storyId] =
                PreviousBookmarkStateData(System.currentTimeMillis(), currentRequest)
            return isDuplicate
        }
    }

}
