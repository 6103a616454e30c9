/*
 * The web screen's tech events (opened, load request, back press): each map of "Tech Event Name"
 * and "Tech Property N" values goes out as a "Tech Log" event.
 */
package telemetry

import tracking.TrackingFacade
import tracking.TrackingOptions

class WebUiSupportTelemetry {
    fun track(properties: Map<String, Any?>) = TrackingFacade.trackEvent("Tech Log", properties, TrackingOptions())
}
