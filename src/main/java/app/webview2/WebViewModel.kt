/*
 * Holds the web screen's state: dark-mode configuration as LiveData, one-shot view events, and a
 * refresh signal raised when the cache-freshness use case says content should reload. The fragment
 * sets lastRefreshMark on each reload. requestRefresh passes that mark and the pull-to-refresh
 * flag to the use case in viewModelScope. It emits a refreshed event only on a successful true
 * result.
 */
package app.webview2

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.network.result.Result
import app.observers2.BaseWebBridgeViewModel
import app.preferences.CacheFreshnessUseCase
import app.preferences.DarkModeConfigUseCase
import app.bridge.BridgeDataSourceHolder
import app.tracking.CategoryOpenAction
import app.tracking.TrackEventAction
import timber.log.Timber
import event.Event
import kotlinx.coroutines.launch
import telemetry.WebUiSupportTelemetry
import kotlin.time.ExperimentalTime
import kotlin.time.TimeMark

@OptIn(ExperimentalTime::class)
class WebViewModel internal constructor(
        private val contentRefreshUseCase: CacheFreshnessUseCase,
        trackingDataUseCase: TrackEventAction,
        categoryOpenUseCase: CategoryOpenAction,
        darkModeWebUseCase: DarkModeConfigUseCase,
        baseBridgeRepository: BridgeDataSourceHolder,
        val webUISupportTelemetry: WebUiSupportTelemetry
    ) : BaseWebBridgeViewModel(trackingDataUseCase, categoryOpenUseCase, baseBridgeRepository) {

    // Set when the page is reloaded; passed to the refresh use case.
    var lastRefreshMark: TimeMark? = null

    private val _events = MutableLiveData<Event<ViewAction>>()
    /**
     * Exposed as read-only LiveData so that only this view model can post values.
     */
    val events: LiveData<Event<ViewAction>> = _events

    private val _refreshed = MutableLiveData<Event<Unit>>()
    val refreshed: LiveData<Event<Unit>> = _refreshed

    /**
     * Converts the use case's flow into LiveData that is collected while observed.
     */
    val darkModeState: LiveData<Result<Int>> = darkModeWebUseCase(Unit).asLiveData()

    fun requestRefresh(isPullToRefresh: Boolean) {
        if (Timber.treeCount > 0) {
            Timber.log(Log.VERBOSE, null as Throwable?, "requestRefresh reloading the data isPullToRefresh ->: $isPullToRefresh, lastRefreshRequestMark -> $lastRefreshMark, ")
        }
        viewModelScope.launch {
            val refreshResult = contentRefreshUseCase(CacheFreshnessUseCase.Params(lastRefreshMark, isPullToRefresh))
            // Failures and a false result are both ignored, so observers see no refreshed event.
            if (refreshResult is Result.Success) {
                if (refreshResult.data) {
                    if (Timber.treeCount > 0) {
                        Timber.log(Log.VERBOSE, null as Throwable?, "requestRefresh reloading the data isPullToRefresh ->: $isPullToRefresh")
                    }
                    _refreshed.value = Event(Unit)
                }
            }
        }
    }

}
