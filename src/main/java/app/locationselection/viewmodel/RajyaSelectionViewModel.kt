@file:Suppress("DEPRECATION_ERROR")
/*
 * Drives the state selection screen. Conflated channels act as triggers, and each submit event
 * reloads the rajya list, which the UI observes as LiveData. Init sends the first trigger so the
 * list loads on open, and it logs a screen-opened event. Clearing the view model closes the
 * channels, which ends the flows built on them.
 */
package app.locationselection.viewmodel

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.location.analytics.LocationSelectionAnalytics
import app.network.result.Result
import app.update.getDataOrNull
import com.valbeto.features.locationselection.data.RajyaData
import com.valbeto.features.locationselection.data.remotedatasource.SaveRajyaResponseDTO
import event.Event
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.ConflatedBroadcastChannel
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch
import locationselection.FetchAllSelectedRajyaUseCase
import locationselection.GetLocalSelectedRajyaUseCase
import locationselection.GetRajyaListUseCase
import locationselection.GetSubmittedLocationUseCase
import locationselection.RajyaSelectionSyncUseCase
import locationselection.SaveRajyaListUseCase
import locationselection.SelectRajyaUseCase
import locationselection.UnSelectRajyaUseCase
import tracking.TrackingOptions

class RajyaSelectionViewModel(
    private val rajyaListUseCase: GetRajyaListUseCase,
    private val postRajyaSelectionUsecase: RajyaSelectionSyncUseCase,
    val saveListUseCase: SaveRajyaListUseCase,
    private val selectRajyaUsecase: SelectRajyaUseCase,
    val unSelectRajyaUseCase: UnSelectRajyaUseCase,
    val fetchAllSelectedRajyaUseCase: FetchAllSelectedRajyaUseCase,
    val getLocalSelectedRajyaUseCase: GetLocalSelectedRajyaUseCase,
    private val getSubmittedLocationUseCase: GetSubmittedLocationUseCase,
    @JvmField val locationSelectionTelemetry: LocationSelectionAnalytics,
    val appContext: Context
) : ViewModel() {

    var dataflowJob: Job? = null
    var hasRequested = false
    /**
     * ConflatedBroadcastChannel keeps only the latest value and hands it to each new subscriber,
     * so a late collector still sees the last query or submit event.
     */
    private val rajyaQueryFlow = ConflatedBroadcastChannel<String>()
    val submitFlow = ConflatedBroadcastChannel<Event<Unit>>()

    /**
     * transformLatest cancels a list load that is still running when the next submit event
     * arrives, so only the newest request keeps emitting.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    private val rajyaDataflow = submitFlow
        .let { channel -> flow { emitAll(channel.openSubscription()) } }
        .transformLatest {event->
            if(event.getContentIfNotHandled() == null) return@transformLatest
            // Events whose getContentIfNotHandled returns null were dropped above, so a replayed
            // Event reloads only if its content had not been taken yet.
            emitAll(rajyaListUseCase(true))
        }

    /**
     * asLiveData collects only while the LiveData is observed and cancels after its timeout with
     * no observers. When collection restarts, the channel replays its latest Event.
     */
    val rajyaList = rajyaDataflow.asLiveData()
    private val mutableSaveResponse = MutableLiveData<Event<Result<SaveRajyaResponseDTO>>>()
    val saveResponseLive: LiveData<Event<Result<SaveRajyaResponseDTO>>> = mutableSaveResponse
    private val mutableIsLoading = MutableLiveData<Boolean>()
    val isLoadingLive: LiveData<Boolean> = mutableIsLoading

    private val mutableSubmittedState = MutableLiveData<Event<Boolean>>()
    val submittedStateLive: LiveData<Event<Boolean>> = mutableSubmittedState
    val selectRajyaUseCase get() = selectRajyaUsecase
    val postRajyaSelectionUseCase get() = postRajyaSelectionUsecase
    val submittedState get() = mutableSubmittedState
    val saveResponse get() = mutableSaveResponse
    val isLoading get() = mutableIsLoading
    val loadingState get() = saveResponseLive
    val resultState get() = isLoadingLive
    val roadCondition get() = submittedStateLive

    suspend fun trackLocationStateSubmitted() = submitSelection()

    suspend fun loadRajyaList() = RajyaRefreshContinuation(this).invoke()

    init {
        viewModelScope.launch {
            // send on a conflated channel does not suspend, so both values are stored at once. The
            // submit event is what starts the first load.
            rajyaQueryFlow.send("")
            submitFlow.send(Event(Unit))
        }
        sendRajyaOpenedEvent()
    }

    /**
     * Of the tracking targets, only Branch is enabled. The source fields come from the telemetry's
     * current screen info.
     */
    private fun sendRajyaOpenedEvent() {
        val screenInfo = locationSelectionTelemetry.screenInfo
        val properties = mapOf(
            "Source" to screenInfo.current,
            "Source Section" to screenInfo.section
        )
            locationSelectionTelemetry.sendEvent(
            "Location State Selection Screen Opened",
            properties,
            null,
            TrackingOptions(
                firebase = false,
                comscore = false,
                mixpanel = false,
                branch = true
            )
        )
    }

    suspend fun submitSelection() {
        // Returns without tracking when the submitted-location result carries no list.
        val selectedList = getSubmittedLocationUseCase(Unit).getDataOrNull<List<RajyaData>>()
            ?: return

        val properties = mapOf(
            "Source" to "State Selection Screen",
            "Source Section" to locationSelectionTelemetry.screenInfo.section,
            "Selected Location" to selectedList
        )

        // The same list is sent both as the Selected Location event property and as the Profile
        // Location user property.
        locationSelectionTelemetry.sendEvent(
            "Location State Submitted",
            params = properties,
            userParams = mapOf("Profile Location" to selectedList),
            options = TrackingOptions(
                firebase = false,
                comscore = false,
                mixpanel = false,
                branch = true
            )
        )
    }


    /**
     * Closing the channels completes their asFlow collectors, which ends rajyaDataflow before the
     * base class clears.
     */
    override fun onCleared() {
        rajyaQueryFlow.close()
        submitFlow.close()
        super.onCleared()
    }
}
