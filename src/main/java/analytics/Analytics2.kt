/*
 * The e-paper and magazine screens' tracking: the options their events go with, a screen view of an
 * e-paper (type 1) or magazine (type 2) screen, and an error a screen met, sent through the app's
 * TrackingFacade.
 */
package analytics

import timber.log.Timber
import tracking.TrackingFacade
import tracking.TrackingOptions

object Analytics2 {
    @JvmField
    val trackingOptions = TrackingOptions(firebase = true, mixpanel = true)

    val tracker: TrackingFacade get() = TrackingFacade

    fun trackScreen(type: Int, screenName: String) {
        TrackingFacade.trackEvent(
            "Screen View",
            mapOf("Screen Name" to screenName, "Content Type" to if (type == 2) "Magazine" else "e-Paper"),
            trackingOptions,
        )
    }

    fun trackError(screenName: String, message: String?) {
        TrackingFacade.trackEvent("Error", mapOf("Screen Name" to screenName, "Error Message" to message), trackingOptions)
    }

    /** The content type an event names: a magazine (the given magazine type) or the e-paper */
    fun formatType(type: Int, magazineType: Int) = if (type == magazineType) "Magazine" else "e-Paper"

    /** The reader's default options, those of every e-paper event */
    val defaultOptions: TrackingOptions get() = trackingOptions
    val defaultTrackingOptions: TrackingOptions get() = trackingOptions

    /** Logs a failure of a screen's load */
    fun logError(screenName: String, message: String?) {
        if (Timber.treeCount > 0) Timber.tag(screenName).e(message)
    }

    /** A page saved to the device: its type (2 a magazine), how many pages, the edition, its date and page */
    fun trackDownload(type: Int, pages: Int, editionId: String, publishedDatetime: String, pageNumber: String) {
        TrackingFacade.trackEvent(
            "e-Paper Downloaded",
            mapOf(
                "Source" to "e-Paper Section",
                "Content Type" to if (type == 2) "Magazine" else "e-Paper",
                "Pages" to pages,
                "Content ID" to editionId,
                "Published Datetime" to publishedDatetime,
                "Page Number" to pageNumber,
            ),
            trackingOptions,
        )
    }

    /** The e-paper list fetched again from its retry */
    fun trackReload(screenName: String) {
        TrackingFacade.trackEvent("Reload Clicked", mapOf("Screen Name" to screenName), trackingOptions)
    }

    /** The magazine list fetched again from its retry */
    fun track(screenName: String) = trackReload(screenName)

    /** The reader's edition fetched again from its retry */
    fun trackRetryClick(screenName: String) = trackReload(screenName)
}
