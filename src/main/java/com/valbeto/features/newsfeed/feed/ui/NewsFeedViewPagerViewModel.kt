/*
 * Hosts the state for a pager of news feed categories and exposes it to the UI as LiveData.
 * Construction starts two collectors in viewModelScope: one for the category list and one for the
 * bookmark/profile first-time-experience state. Both republish each emission and stop when the
 * view model is cleared. Other streams are started on demand: profile login state, deep links for
 * opening a category, and a throttled activity badge count. Telemetry calls are passed through to
 * NewsFeedHostTelemetry.
 */
package com.valbeto.features.newsfeed.feed.ui

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.deeplink6.Openable
import event.Event
import app.update.ResultUnwrapper
import app.ftue.FtueState
import timber.log.Timber
import app.login3.LoginState
import app.login3.ProfilePicUseCase
import app.network.result.Result
import com.valbeto.features.newsfeed.activityfeed.domain.ActivityBadgeCountUseCase
import com.valbeto.features.newsfeed.categoires.domain.DradeLioUseCase
import com.valbeto.features.newsfeed.feed.domain.GetBookmarkProfileFtueStateUseCase
import com.valbeto.features.newsfeed.feed.domain.SetBookmarkProfileFtueStateUseCase
import com.valbeto.features.newsfeed.feed.repository.NewsFeedViewPagerHostRepository
import com.valbeto.features.newsfeed.feed.telemetry.NewsFeedHostTelemetry
import com.valbeto.libraries.newscommonmodels.data.domain.OpenCategoryFeedPageDeepLinkUseCase
import com.valbeto.libraries.newscommonmodels.feed.ui.model.CategoryInfoParcel
import com.valbeto.libraries.newscommonmodels.models.FeedCategory
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class NewsFeedViewPagerViewModel(
    dradeLioUseCase: DradeLioUseCase,
    private val activityBadgeCountUseCase: ActivityBadgeCountUseCase,
    private val newsFeedViewPagerHostRepository: NewsFeedViewPagerHostRepository,
    private val openCategoryFeedPageDeepLinkUseCase: OpenCategoryFeedPageDeepLinkUseCase,
    profilePicUseCase: ProfilePicUseCase,
    private val newsFeedHostTelemetry: NewsFeedHostTelemetry,
    private val getBookmarkProfileFtueStateUseCase: GetBookmarkProfileFtueStateUseCase,
    private val setBookmarkProfileFtueStateUseCase: SetBookmarkProfileFtueStateUseCase,
) : ViewModel() {

    // resource flow
    private val dradeLioResultFlow = dradeLioUseCase.invoke("")

    /**
     * Holds the latest category result, loading and error states included, so a newly attached
     * observer receives the current state straight away.
     */
    private val _dradeLioDataResult: MutableLiveData<Result<List<FeedCategory>>> = MutableLiveData()
    val dradeLioDataResult: LiveData<Result<List<FeedCategory>>>
        get() = _dradeLioDataResult

    /**
     * Receives a new Event only when a deep link resolves successfully, so observers never see
     * failed lookups.
     */
    private val _categoryPageViaDeepLinkLiveData = MutableLiveData<Event<Openable>>()
    val categoryPageViaDeepLinkLiveData: LiveData<Event<Openable>> get() = _categoryPageViaDeepLinkLiveData

    /**
     * Start of the throttle window for refreshActivityCount. Because it starts at 0, the first
     * call always passes the check.
     */
    var lastActivityCountCallTimestamp = 0L
    /**
     * Kept so that each refresh cancels the previous badge collector, which leaves at most one of
     * them writing to the badge LiveData.
     */
    var activityCountFetchJob: Job? = null

    // falls back to the logged-out state when the result carries no data
    val profilePicLiveData = profilePicUseCase(Unit).map {
        ResultUnwrapper.dataOrNull(it) ?: LoginState.LoggedOut
    }.asLiveData()

    private val _activityBadgeCountLiveData: MutableLiveData<Result<String>> = MutableLiveData()
    val activityBadgeCountLiveData: LiveData<Result<String>>
        get() = _activityBadgeCountLiveData

    private val _bookmarkProfileFtueLiveData: MutableLiveData<Result<FtueState>> = MutableLiveData()
    val bookmarkProfileFtueLiveData: LiveData<Result<FtueState>>
        get() = _bookmarkProfileFtueLiveData

    var hasLandedOnCatId: Boolean = false

    init {
        viewModelScope.launch {
            dradeLioResultFlow.collect {
                if (Timber.treeCount > 0) {
                    Timber.log(Log.VERBOSE, null as Throwable?, "NewsFeedViewModel dradeLioResultFlow $it")
                }
                val isCatListIsEmpty = if (it is Result.SuccessAndLoading) {
                    it.data.isEmpty()
                } else if (it == Result.Loading) {
                    true
                } else false
                // Every emission is forwarded unchanged, so observers must handle loading and
                // error results themselves.
                _dradeLioDataResult.value = it
            }
        }
        viewModelScope.launch {
            getBookmarkProfileFtueStateUseCase(Unit).collect {
                _bookmarkProfileFtueLiveData.value = it
            }
        }
    }

    /**
     * The use case is suspended inside viewModelScope, so the lookup is abandoned if the view
     * model is cleared first. Any result other than Success is dropped without notice.
     */
    fun openCategoryViaDeepLink(category: FeedCategory) {
        viewModelScope.launch {
            val result = openCategoryFeedPageDeepLinkUseCase(category)
            when (result) {
                is Result.Success -> {
                    _categoryPageViaDeepLinkLiveData.value = Event(result.data)
                }
                else -> {}
            }
        }
    }

    /**
     * Skips the fetch when the last accepted call was less than 30 seconds ago. For example, after
     * a call at 100000 ms, a call at 120000 ms returns early because 20000 < 30000. A call at
     * 130000 ms proceeds because 30000 is not below the threshold.
     */
    fun refreshActivityCount() {
        val currentTime = System.currentTimeMillis()
        if (currentTime - lastActivityCountCallTimestamp < ACTIVITY_COUNT_FETCH_THRESHOLD) {
            return
        }
        lastActivityCountCallTimestamp = System.currentTimeMillis()

        activityCountFetchJob?.cancel()
        activityCountFetchJob = viewModelScope.launch {
            // Only Success values are published, so loading and error emissions leave the badge at
            // its last good value.
            activityBadgeCountUseCase(Unit).collect {
                if (it is Result.Success) {
                    _activityBadgeCountLiveData.value = it
                }
            }
        }
    }

    /**
     * Clears the badge by publishing an empty-string success. This does not touch the throttle
     * timestamp, so a refresh within the next 30 seconds is still skipped and the badge stays
     * cleared.
     */
    fun resetActivityBadgeCount() {
        _activityBadgeCountLiveData.value = Result.Success("")
    }

    /**
     * Launched without keeping its Job, so the write runs in the background and no completion or
     * error is reported to callers.
     */
    fun setBookmarkProfileFtueDisplayed() {
        viewModelScope.launch {
            setBookmarkProfileFtueStateUseCase(FtueState.DISPLAYED)
        }
    }

    fun trackCategoryOpenEvent(
        position: Int,
        currentItem: FeedCategory,
        source: String,
        label: String?,
        subSource: String?,
        parcel: CategoryInfoParcel?,
    ) {
        // The arguments are reordered for the telemetry call, with label moved from fourth
        // position to last.
        newsFeedHostTelemetry.trackCategoryOpenEvent(
            position,
            currentItem,
            source,
            subSource,
            parcel,
            label
        )
    }

    companion object {
        // minimum interval between activity count fetches, in milliseconds
        const val ACTIVITY_COUNT_FETCH_THRESHOLD: Long = 30 * 1000
    }
}
