/*
 * Tracks the in-app prompt sheet's events (shown, clicked, dismissed) with the card's source and
 * content, for the screen the sheet was opened from.
 */
package telemetry

import app.ui.base.ScreenInfo
import tracking.TrackingFacade
import tracking.TrackingOptions

class BottomSheetTelemetry(private val screenInfo: ScreenInfo) {

    fun buildParams(sourceName: String?, contentId: String?): Map<String, Any?> =
        mapOf("Source" to sourceName, "Content" to contentId, "Screen" to screenInfo.current)

    /** The card's properties as the click and dismissal events carry them */
    fun cardProperties(cardId: String?, title: String?): Map<String, Any?> =
        buildParams(sourceName = screenInfo.previous, contentId = cardId) + mapOf("Title" to title)

    fun trackEvent(eventName: String, params: Map<String, Any?>) {
        TrackingFacade.trackProperties(
            eventName = eventName,
            propertyMap = params,
            trackRequestOption = TrackingOptions(),
        )
    }

    fun track(eventName: String, params: Map<String, Any?>) = trackEvent(eventName, params)
}
