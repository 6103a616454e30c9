/*
 * Backs the GPS location selection screen by exposing GPS resolution updates and LiveData streams
 * for location data, selection results, errors and navigation. On creation it starts collecting
 * GPS address updates in viewModelScope and passes each one to a GpsAddressUpdateCollector built
 * around this view model. It also records a screen view using the source information held by the
 * telemetry object. trackGpsSubmitted reports a GPS-flow submission only when the
 * submitted-location lookup returns a non-null value.
 */
package app.locationselection.viewmodel

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import event.Event
import app.location.analytics.LocationSelectionAnalytics
import app.update.unwrap
import com.valbeto.libraries.geolocation.data.GeoLocationData
import geolocation.GpsManager
import kotlinx.coroutines.launch
import locationselection.CheckValidCityUseCase
import locationselection.FetchGPSAddressUseCase
import locationselection.GetSubmittedLocationUseCase
import locationselection.GpsLocationUseCase
import locationselection.LocationResult2
import locationselection.MarkOnBoardingDoneUseCase
import locationselection.SaveGpsAddressUseCase
import locationselection.SelectGpsCityUseCase
import locationselection.SelectGpsRajyaUseCase
import tracking.TrackingOptions
import viewmodel.CityNavigationEvent
import viewmodel.GpsSelectionContinuation

class GpsSelectionViewModel(
    gpsManager: GpsManager,
    val fetchGPSAddressUseCase: FetchGPSAddressUseCase,
    private val getGPSAddressUpdatesUseCase: GpsLocationUseCase,
    val checkValidCityUseCase: CheckValidCityUseCase,
    val selectGpsCityUseCase: SelectGpsCityUseCase,
    val selectGpsRajyaUseCase: SelectGpsRajyaUseCase,
    private val markOnBoardingDoneUseCase: MarkOnBoardingDoneUseCase,
    @JvmField val locationSelectionTelemetry: LocationSelectionAnalytics,
    private val getSubmittedLocationUseCase: GetSubmittedLocationUseCase,
    private val saveGPSAddressUseCase: SaveGpsAddressUseCase,
    val appContext: Context,
) : ViewModel() {

    /**
     * Converts the GPS manager's resolution update stream to LiveData, which collects only while
     * it has active observers.
     */
    val gpsManagerState = gpsManager.resolutionUpdates.asLiveData()

    private val _geoLocationDataLiveData: MutableLiveData<GeoLocationData> = MutableLiveData()
    val geoLocationDataLiveData: MutableLiveData<GeoLocationData>
        get() = _geoLocationDataLiveData

    private val _gpsSelectionStateLiveData: MutableLiveData<LocationResult2> = MutableLiveData()
    /**
     * This is exposed as MutableLiveData, so code outside the class can set values on it as well
     * as observe it.
     */
    val gpsSelectionStateLiveData: MutableLiveData<LocationResult2>
        get() = _gpsSelectionStateLiveData

    private val _errorMessageLiveData: MutableLiveData<Event<String>> = MutableLiveData()
    val errorMessageLiveData: LiveData<Event<String>>
        get() = _errorMessageLiveData

    private val _navigationEventLiveData: MutableLiveData<Event<Unit>> = MutableLiveData()
    val navigationEventLiveData: MutableLiveData<Event<Unit>>
        get() = _navigationEventLiveData

    val saveGpsAddressUseCase get() = saveGPSAddressUseCase
    val onCityValidatedUseCase get() = markOnBoardingDoneUseCase
    val infoMessageLiveData get() = _errorMessageLiveData

    /** The user's choices on the screen: done with the GPS location, or back to choosing by hand */
    val selectionDoneLiveData = MutableLiveData<GpsSelectionContinuation>()

    /** Opens the manual state and city selection, once: a view made on the return finds no event left */
    val cityNavigationLiveData = MutableLiveData<CityNavigationEvent?>()

    fun cityClick() {
        cityNavigationLiveData.value = CityNavigationEvent.GoToSavedLocationEvent
        cityNavigationLiveData.value = null
    }

    fun gpsLocationDoneClick() {
        selectionDoneLiveData.value = GpsSelectionContinuation.DoneState
    }

    fun gpsCancelled() {
        selectionDoneLiveData.value = GpsSelectionContinuation.CityReSelectionState
    }

    suspend fun fetchLocationContinuation() = fetchLocation()

    suspend fun showInfoMessageContinuation(message: String) = ShowInfoMessageCoroutine(this, message).run(viewModelScope)

    fun permissionFetchLocationContinuation() = PermissionFetchLocationCoroutine(this).run()

    suspend fun trackLocationSubmitted() = trackGpsSubmitted()

    init {
        viewModelScope.launch {
            // Collection runs until viewModelScope is cancelled when the view model is cleared,
            // and each update goes to a collector that holds this view model.
            getGPSAddressUpdatesUseCase(Unit).collect(GpsAddressUpdateCollector(this@GpsSelectionViewModel))
        }
        // The screen view is recorded once per view model instance, with source and section read
        // from the telemetry object's sourceInfo.
        locationSelectionTelemetry.trackScreenView(
            "Location Selection Screen",
            mapOf(
                "Source" to locationSelectionTelemetry.screenInfo.current,
                "Source Section" to locationSelectionTelemetry.screenInfo.section,
            ),
            trackingOptions = TrackingOptions(),
        )
    }

    /**
     * This sends the same report as the city screen's GPS tracking, but it is labelled for the
     * location selection screen and the GPS flow.
     */
    private suspend fun trackGpsSubmitted() {
        getSubmittedLocationUseCase(Unit).unwrap()?.let { rajyaList ->
            locationSelectionTelemetry.trackLocationSubmitted(
                "Location Selection Screen", rajyaList, "GPS", "GPS Location Flow"
            )
        }
    }
}
