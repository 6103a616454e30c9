/*
 * Sends analytics events for location selection, each as a map of display-named properties. Most
 * methods go through sendEvent, which forwards to TrackingFacade.trackEvent and uses defaultParams
 * unless the caller gives options. trackGpsFetched logs a tech event directly. The
 * permission-accepted path also calls trackCMPEvent. The source section comes from the shared
 * screenInfo, and trackLocationSubmitted also records a per-day event through dayEventTracking.
 */
package app.location.analytics

import app.ui.base.ScreenInfo
import com.valbeto.libraries.geolocation.data.GeoAddress
import tracking.DayEventTracking
import tracking.TrackingFacade
import tracking.TrackingOptions

class LocationSelectionAnalytics(
    val screenInfo: ScreenInfo,
    private val dayEventTracking: DayEventTracking,
) {

    /**
     * Routes events to Branch and MoEngage, and applies whenever a caller passes no options.
     */
    val defaultParams = TrackingOptions(branch = true, cleverTap = true)

    /**
     * A passed options object replaces defaultParams as a whole, so calls that give
     * TrackingOptions(firebase = true) do not set the Branch and MoEngage flags themselves.
     */
    fun sendEvent(
        eventName: String,
        params: Map<String, Any?>,
        userParams: Map<String, Any?>? = null,
        options: TrackingOptions = defaultParams,
    ) {
        TrackingFacade.trackEvent(eventName, params, options)
        userParams?.let { TrackingFacade.setProperties(it) }
    }

    suspend fun trackLocationSubmitted(
        source: String,
        selectedLocation: List<String>,
        locationInput: String,
        flowType: String,
    ) {
        val params = mapOf(
            "Source" to source,
            "Source Section" to screenInfo.section,
            "Selected Location" to selectedLocation,
            "Location Input" to locationInput,
            "Flow Type" to flowType,
        )

        // Stores the selected location list as the Profile Location user property along with the
        // event.
        sendEvent(
            eventName = "Location Submitted",
            params = params,
            userParams = mapOf("Profile Location" to selectedLocation),
            options = TrackingOptions(firebase = true)
        )

        // The same params map goes to the day-based tracker, with currentDay taken from its
        // requiredDays.
        dayEventTracking.trackDayOneTimeEvent(
            eventName = "Location Submitted",
            propertyMap = params,
            list = dayEventTracking.requiredDays
        )
    }

    fun trackGpsServerMatchIssue(address: GeoAddress, source: String) {
        // Calling toString() on a null town, city or state sends the text "null" instead of
        // leaving the property out.
        val params = mapOf(
            "Source" to source,
            "Source Section" to screenInfo.section,
            "GPS Coordinates" to "${address.latitude},${address.longitude}",
            "GPS Town" to address.town.toString(),
            "GPS City" to address.city.toString(),
            "GPS State" to address.stateName.toString(),
        )
        sendEvent(
            eventName = "GPS Location Server Match Issue",
            params = params
        )
    }

    fun trackGpsPermissionAccepted(
        address: GeoAddress,
        source: String,
    ) {
        // The event itself carries only the formatted and full address. The separate place fields
        // and coordinates go into userParams.
        val params = mapOf(
            "Source" to source,
            "GPS Address" to address.formatAddress(),
            "GPS Full Address" to address.fullAddress.toString(),
        )
        val userParams = mapOf(
            "GPS Address" to address.formatAddress(),
            "GPS Coordinates" to "${address.latitude},${address.longitude}",
            "GPS Town" to address.town.toString(),
            "GPS City" to address.city.toString(),
            "GPS State" to address.stateName.toString(),
            "GPS Full Address" to address.fullAddress.toString()
        )

        sendEvent(
            eventName = "GPS Location Permission Accepted",
            params = params,
            userParams = userParams,
            options = TrackingOptions(firebase = true)
        )

        // Coordinates and place names are also sent to trackCMPEvent as user properties, without
        // the formatted or full address.
        TrackingFacade.setProperties(
            properties = mapOf(
                "GPS Coordinates" to "${address.latitude},${address.longitude}",
                "GPS Town" to address.town.toString(),
                "GPS City" to address.city.toString(),
                "GPS State" to address.stateName.toString()
            )
        )
    }

    fun trackGpsPermissionShown(source: String) {
        sendEvent(
            eventName = "GPS Location Permission Shown",
            params = mapOf("Source" to source),
            options = TrackingOptions(firebase = true)
        )
    }

    fun trackGpsFetched(
        triggerType: Long,
        address: GeoAddress?,
        source: String?,
    ) {
        // Unlike the other methods, this skips sendEvent and logs a generic Tech Log event under
        // numbered property keys. When address is null, properties 3 to 5 are sent as null, while
        // triggerType and source are always present.
        TrackingFacade.trackEvent(
            "Tech Log",
            mapOf(
                "Tech Event Name" to "gpsGeoLocationFetched",
                "Tech Property 1" to triggerType.toString(),
                "Tech Property 2" to source,
                "Tech Property 3" to address?.town,
                "Tech Property 4" to address?.city,
                "Tech Property 5" to address?.stateName
            ),
            defaultParams
        )
    }

    fun trackLoadingError(error: String) {
        // Source is the current screen rather than a value from the caller, and Content Type is
        // fixed to the location selection screen.
        val params = mapOf(
            "Source" to screenInfo.current,
            "Source Section" to screenInfo.section,
            "Error" to error,
            "Content Type" to "Location Selection Screen",
        )
        sendEvent(
            eventName = "Loading Error",
            params = params
        )
    }

    fun trackLoadingErrorRetried() {
        val params = mapOf(
            "Source" to screenInfo.current,
            "Source Section" to screenInfo.section,
            "Content Type" to "Location Selection Screen",
        )
        sendEvent(
            eventName = "Loading Error Retried",
            params = params
        )
    }

    fun trackGpsPermissionIssue(source: String) {
        // The error text is fixed, so the caller only chooses the source.
        sendEvent(
            eventName = "GPS Location Permission Issue",
            params = mapOf(
                "Source" to source,
                "Error" to "Location Permission Issue"
            )
        )
    }

    fun logError(error: String) = trackLoadingError(error)

    fun trackFailure(triggerType: Long, address: GeoAddress?, error: String?) = trackGpsFetched(triggerType, address, error)

    fun trackScreenView(screenName: String, params: Map<String, Any?>, trackingOptions: TrackingOptions) =
        sendEvent(screenName, params, options = trackingOptions)

    fun onPermissionRequested(source: String) = trackGpsPermissionShown(source)

    fun trackGeoAddress(address: GeoAddress, source: String) = trackGpsServerMatchIssue(address, source)

    fun trackLocationNotFound(source: String) = trackGpsFetched(System.currentTimeMillis(), null, source)

    fun trackLocationFetched(address: GeoAddress, source: String) = trackGpsPermissionAccepted(address, source)

    fun trackRetry() = trackLoadingErrorRetried()

    fun trackSkip(source: String) = trackFlowSkipped(source)

    fun trackFlowSkipped(source: String) {
        sendEvent(
            eventName = "Location Selection Flow Skipped",
            params = mapOf("Source" to source),
            options = TrackingOptions(firebase = true)
        )
    }
}
