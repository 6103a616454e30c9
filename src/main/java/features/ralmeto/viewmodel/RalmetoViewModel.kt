/*
 * Starts collecting the ralmeto use case as soon as the view model is created and republishes
 * every emitted result through LiveData for the screen to observe. The collection runs in
 * viewModelScope, so it stops when the view model is cleared.
 */
package features.ralmeto.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.valbeto.libraries.actions.data.WebFullDeepLinkData
import coroutine.cancelIfActive
import event.Event
import horoscope.ObserveRashifalUseCase
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.lanvivik.DbRalmeto
import app.network.result.Result
import app.ui.base.ScreenInfo
import screen.info.ScreenInfoHolder

class RalmetoViewModel(
    private val getRalmetoUseCase: ObserveRashifalUseCase,
    val tracker: ScreenInfoHolder,
    val screenInfo: ScreenInfo,
) : ViewModel() {
    val ralmetoResult = MutableLiveData<Result<DbRalmeto>?>()

    val deepLinkResult = MutableLiveData<Event<WebFullDeepLinkData>?>()
    val deepLink: LiveData<Event<WebFullDeepLinkData>?> = deepLinkResult

    var job: Job? = null

    init {
        job.cancelIfActive()

        job = viewModelScope.launch {
            // postValue lets emissions arrive from any dispatcher; values posted before the main
            // thread picks them up collapse into the latest one.
            loadRalmeto()
        }
    }

    /** Collects the rashi list into ralmetoResult: a retry starts it again. */
    suspend fun loadRalmeto() = getRalmetoUseCase(Unit).collect { ralmetoResult.postValue(it) }

}
