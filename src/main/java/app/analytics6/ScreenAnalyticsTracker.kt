/*
 * The QR reward screens' analytics: each event goes through TrackingFacade with the screen it was
 * opened from as its source and the section of the ScreenInfo given at construction.
 */
package app.analytics6

import app.ui.base.ScreenInfo
import tracking.TrackingFacade
import tracking.TrackingOptions

class ScreenAnalyticsTracker(private val screenInfo: ScreenInfo) {
    fun buildSourceParams(source: String): Map<String, Any?> =
        mapOf("Source" to source, "Source Section" to screenInfo.section)

    fun trackEvent(name: String, params: Map<String, Any?>) =
        TrackingFacade.trackEvent(eventName = name, propertyMap = params, trackRequestOption = TrackingOptions())

    /** The intro screen's names for the same two steps */
    fun buildProperties(source: String) = buildSourceParams(source)

    fun sendEvent(name: String, params: Map<String, Any?>) = trackEvent(name, params)

    fun eventProperties(source: String) = buildSourceParams(source)

    /** The intro's scan action, then its got-it button */
    fun trackQrInitiated(source: String) = trackEvent("Rewards QR Initiated", buildSourceParams(source))

    fun trackGotItClicked(source: String) = trackEvent("Rewards QR Intro Got It Clicked", buildSourceParams(source))
}
