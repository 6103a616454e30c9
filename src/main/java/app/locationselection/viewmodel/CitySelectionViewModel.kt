/*
 * Backs a city selection screen: it shows a city list filtered by a search query, tracks which
 * cities the user toggles, follows GPS address updates to auto-select the GPS city and rajya, and
 * sends analytics events. The list comes from combining two channels. One is a refresh trigger
 * that looks up the saved rajya and streams its cities. The other is the search query, which
 * filterCities applies to each city result. The init block seeds both channels before it restores
 * the saved GPS address and starts collecting live updates. onCleared closes the channels, which
 * ends those flows.
 */
package app.locationselection.viewmodel

import android.Manifest
import android.content.Context
import androidx.annotation.RequiresPermission
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.location.analytics.LocationSelectionAnalytics
import app.network.result.Result
import app.update.getOrNull
import com.valbeto.features.locationselection.data.CityData
import com.valbeto.features.locationselection.data.GpsData
import com.valbeto.features.locationselection.data.remotedatasource.SaveCityResponseDTO
import com.valbeto.libraries.geolocation.data.GeoLocationData
import event.Event
import geolocation.GpsManager
import geolocation.GpsResult
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch
import locationselection.CheckValidCityUseCase
import locationselection.CitySaveListUseCase
import locationselection.CityListFlowUseCase
import locationselection.FetchAllSelectedCityUseCase
import locationselection.FetchGPSAddressUseCase
import locationselection.GetLocalSelectedAddressUseCase
import locationselection.GetLocalSelectedRajyaListUseCase
import locationselection.GetLocalSelectedRajyaUseCase
import locationselection.GetSubmittedLocationUseCase
import locationselection.GpsLocationUseCase
import locationselection.LocationResult2
import locationselection.AddressResult
import locationselection.SaveGpsAddressUseCase
import locationselection.SelectCityUseCase
import locationselection.SelectCityUseCase2
import locationselection.SelectGpsCityUseCase
import locationselection.SelectGpsRajyaUseCase
import locationselection.UnSelectCityUseCase
import tracking.TrackingFacade
import tracking.TrackingOptions

/**
 * ViewModel for managing city selection logic
 */
class CitySelectionViewModel(
    private val postCitySelectionUsecase: SelectCityUseCase2,
    private val cityDataListUseCase: CityListFlowUseCase,
    val saveListUseCase: CitySaveListUseCase,
    private val selectCityUsecase: SelectCityUseCase,
    private val unSelectCityUseCase: UnSelectCityUseCase,
    val fetchAllSelectedCityUseCase: FetchAllSelectedCityUseCase,
    @JvmField val locationSelectionTelemetry: LocationSelectionAnalytics,
    val checkValidCityUseCase: CheckValidCityUseCase,
    gpsManager: GpsManager,
    private val fetchGPSAddressUseCase: FetchGPSAddressUseCase,
    private val getGPSAddressUpdatesUseCase: GpsLocationUseCase,
    private val getGPSAddressUseCase: GetLocalSelectedAddressUseCase,
    private val saveGPSAddressUseCase: SaveGpsAddressUseCase,
    private val getLocalSelectedRajyaUseCase: GetLocalSelectedRajyaUseCase,
    val getLocalSelectedRajyaListUseCase: GetLocalSelectedRajyaListUseCase,
    val selectGpsCityUseCase: SelectGpsCityUseCase,
    val selectGpsRajyaUseCase: SelectGpsRajyaUseCase,
    val getSubmittedLocationUseCase: GetSubmittedLocationUseCase,
    val coroutineDispatcher: CoroutineDispatcher,
    val appContext: Context
): ViewModel() {

    val mutableSaveCityResult = MutableLiveData<Result<SaveCityResponseDTO>>()
    val saveCityResult: LiveData<Result<SaveCityResponseDTO>> = mutableSaveCityResult

    /**
     * Channel() has rendezvous capacity, so send suspends until the combined flow behind data is
     * collecting, and that happens only while data has an active observer.
     */
    val searchQueryFlow = Channel<String>()
    val refreshTrigger = Channel<Unit>()
    internal var selectionJob: Job? = null
    /**
     * Last known GPS address, filled either from the saved address or from each live update.
     */
    @JvmField var gpsData: GeoLocationData? = null
    /**
     * Passed as the selection source to the submitted-location tracking calls.
     */
    var selectionSource: String = "Manual"

    /**
     * Starts at 0 and is toggled by XOR with city ids, so toggling the same id twice restores the
     * earlier value, e.g. 0 → 5 → 0.
     */
    val mutableSelectionMask = MutableLiveData(0L)
    val selectionMask: LiveData<Long> = mutableSelectionMask

    val mutableIsLoading = MutableLiveData<Boolean>()
    val isLoading: LiveData<Boolean> = mutableIsLoading

    val mutableCount = MutableLiveData<Int>()
    val count: LiveData<Int> = mutableCount

    val mutableIsRefreshing = MutableLiveData<Boolean>()
    val isRefreshing: LiveData<Boolean> = mutableIsRefreshing

    /**
     * Mirrors GpsManager.resolutionUpdates and collects it only while observed.
     */
    val gpsState: LiveData<GpsResult?> = gpsManager.resolutionUpdates.asLiveData()

    /**
     * Set on the main thread from both the saved address and live GPS updates, so the latest of
     * the two wins.
     */
    val mutableGpsLocation = MutableLiveData<GeoLocationData>()
    val gpsLocation: LiveData<GeoLocationData> = mutableGpsLocation

    /**
     * Starts false and becomes true only when a non-empty query filters a successful list down to
     * nothing.
     */
    private val mutableIsNoResults = MutableLiveData(false)
    val isNoResults: LiveData<Boolean> = mutableIsNoResults

    /**
     * combine emits only after both sides have produced a value. Because the query side emits ""
     * on start, the first city result shows unfiltered. transformLatest cancels a running city
     * stream when a new refresh signal arrives.
     */
    val data: LiveData<Result<List<CityData>>> =
        combine(
            refreshTrigger.receiveAsFlow()
                .transformLatest {
                    // Falls back to an empty rajya name when the lookup fails or yields null.
                    val rajyaEn = getLocalSelectedRajyaUseCase(Unit)
                        .getOrNull() ?: ""
                    // Keeps forwarding city results until the next refresh signal cancels this
                    // block.
                    emitAll(cityDataListUseCase(rajyaEn))
                },
            searchQueryFlow.receiveAsFlow()
                .distinctUntilChanged()
                .onStart { emit("") }, // Empty query on start & its used to trigger refresh
            ::filterCities
        ).asLiveData()

    val mutableSelectionState = MutableLiveData<LocationResult2>()
    @JvmField val selectionState: LiveData<LocationResult2> = mutableSelectionState

    private val mutableInfoMessage = MutableLiveData<Event<String>>()
    val postCitySelectionUseCase get() = postCitySelectionUsecase
    val saveGpsAddressUseCase get() = saveGPSAddressUseCase
    val getGpsAddressUseCase get() = getGPSAddressUseCase
    val selectCityUseCase get() = selectCityUsecase
    val unselectCityUseCase get() = unSelectCityUseCase
    val infoMessage: LiveData<Event<String>> = mutableInfoMessage

    /**
     * Filters city list based on search query.
     */
    private fun filterCities(
        result: Result<List<CityData>>, query: String
    ): Result<List<CityData>> {
        // An empty query passes the result through unchanged, even a failure or an empty list, and
        // clears the no-results flag.
        if (query.isEmpty()) {
            mutableIsNoResults.postValue(false)
            return result
        }
        // Matching is a case-insensitive substring test on both nameEn and name, e.g. query "ind"
        // matches a city whose nameEn is "Indore".
        val lowercaseQuery = query.lowercase()
        return when (result) {
            is Result.Success -> {
                val filtered = result.data.filter { city ->
                    city.nameEn.lowercase().contains(lowercaseQuery) || city.name.lowercase().contains(lowercaseQuery)
                }
                mutableIsNoResults.postValue(filtered.isEmpty())
                Result.Success(filtered)
            }

            is Result.SuccessAndLoading -> {
                val filtered = result.data.filter { city ->
                    city.nameEn.lowercase().contains(lowercaseQuery) || city.name.lowercase().contains(lowercaseQuery)
                }
                mutableIsNoResults.postValue(filtered.isEmpty())
                Result.SuccessAndLoading(filtered)
            }

            else -> result
        }
    }


    /**
     * Sends the GPS settings outcome as a Tech Log event with the current time in milliseconds; a
     * null status or error is passed into the map as null.
     */
    fun logGpsAccessSettingsResult(status: String?, errorMessage: String?) {
        val timestamp = System.currentTimeMillis()
        TrackingFacade.trackEvent(
            "Tech Log",
            mapOf(
                "Tech Event Name" to "gpsAccessSettingsResult",
                "Tech Property 1" to timestamp.toString(),
                "Tech Property 2" to status,
                "Tech Property 3" to errorMessage
            ),
            locationSelectionTelemetry.defaultParams
        )
    }

    /**
     * Toggles the selection state of a city.
     */
    fun toggleSelectedCity(cityId: Long, selected: Boolean) {
        // The mask changes at once, before the launched persistence, and the XOR does not depend
        // on selected.
        mutableSelectionMask.value = mutableSelectionMask.value?.xor(cityId)
        // A refused pick posts the city limit to count.
        viewModelScope.launch { setTempCitySelection(cityId, selected) }
    }

    /**
     * Callers must already hold fine location permission before calling.
     */
    @RequiresPermission(Manifest.permission.ACCESS_FINE_LOCATION)
    fun fetchLocation() {
        val timestamp = System.currentTimeMillis()

        // The fetch result is ignored here; gpsLocation changes only through getSavedGpsAddress or
        // the update stream collected in init.
        viewModelScope.launch{
            fetchGPSAddressUseCase(Unit)
        }

        // Tracked straight away, without waiting for the fetch to finish.
        TrackingFacade.trackEvent(
            "Tech Log",
            mapOf(
                "Tech Event Name" to "gpsFetchLocationInitiated",
                "Tech Property 1" to timestamp.toString(),
            ),
            locationSelectionTelemetry.defaultParams
        )
    }

    fun logLocationSearch(searchEntry: String) {
        // Empty search entries produce no event.
        if (searchEntry.length > 0) {
            val screenInfo = locationSelectionTelemetry.screenInfo
            val sourceValue = screenInfo.current
            val sourceSection = screenInfo.section

            locationSelectionTelemetry.sendEvent(
                "Location Searched",
                mapOf(
                    "Source" to sourceValue,
                    "Source Section" to sourceSection,
                    "Search Entry" to searchEntry
                )
            )
        }
    }

    init {
        // Everything in this coroutine waits on the rendezvous sends below, so the saved address
        // and GPS updates are handled only once data is being observed.
        viewModelScope.launch {
            // The onStart "" has usually already passed distinctUntilChanged, so this repeated ""
            // is dropped and only the refresh send below starts the city load.
            searchQueryFlow.send("")
            refreshTrigger.send(Unit)

            // Runs in its own coroutine and does not block the update collection that follows.
            getSavedGpsAddress()

            // This collection lasts as long as the flow does, so nothing can follow it in this
            // coroutine; null or failed results are skipped.
            getGPSAddressUpdatesUseCase(Unit).collect {
                val data = it.getOrNull()
                data?.let {
                    gpsData = data
                    mutableGpsLocation.value = gpsData

                    // The first address is saved; the GPS city and state are selected once the
                    // server has validated them.
                    data.addressList.firstOrNull()?.let { address -> saveGPSAddressUseCase(address) }
                }
            }
        }

        // Sent once per ViewModel instance, right after the coroutine above is launched and
        // without waiting for it.
        locationSelectionTelemetry.sendEvent(
            "Location City Selection Screen Opened",
            mapOf(
                "Source" to locationSelectionTelemetry.screenInfo.current,
                "Source Section" to locationSelectionTelemetry.screenInfo.section
            ),
                    null,
                    TrackingOptions(false, false, false, true)
        )
    }

    /**
     * Restores the stored GPS address; a failure or null leaves gpsData and gpsLocation untouched.
     */
    private fun getSavedGpsAddress() {
        viewModelScope.launch {
            (getGPSAddressUseCase(Unit).getOrNull() as? AddressResult.ValidAddress)?.geoAddress?.let { address ->
                val gpsData = GeoLocationData(address.latitude, address.longitude, listOf(address))
                this@CitySelectionViewModel.gpsData = gpsData
                mutableGpsLocation.value = gpsData
            }
        }
    }

    /**
     * Each call wraps the message in a new Event.
     */
    fun showInfoMessage(msg: String) {
        viewModelScope.launch {
            mutableInfoMessage.value = Event(msg)
        }
    }

    /**
     * Tracks the submitted location as a skipped flow only when one is stored; otherwise nothing
     * is sent.
     */
    suspend fun reportSkippedLocationFlow() {
        val locationFlow = getSubmittedLocationUseCase(Unit).getOrNull()
        if (locationFlow != null) {
            locationSelectionTelemetry.trackLocationSubmitted(
                "City Selection Screen",
                locationFlow,
                selectionSource,
                "Location Flow Skipped"
            )
        }
    }

    /**
     * Same as the skipped report but labelled as a manual selection flow.
     */
    suspend fun reportManualSelectionFlow() {
        val locationFlow = getSubmittedLocationUseCase(Unit).getOrNull()
        if (locationFlow != null) {
            locationSelectionTelemetry.trackLocationSubmitted(
                "City Selection Screen",
                locationFlow,
                selectionSource,
                "Manual Selection Location Flow"
            )
        }
    }

    /**
     * Closing the channels completes their receiveAsFlow streams; any later send on them throws
     * ClosedSendChannelException.
     */
    override fun onCleared() {
        super.onCleared()
        searchQueryFlow.close()
        refreshTrigger.close()
    }
}
