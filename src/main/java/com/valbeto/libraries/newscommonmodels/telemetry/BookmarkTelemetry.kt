/*
 * Reports two kinds of event to TrackingFacade: bookmark save or unsave actions, and visits to the
 * saved-content screen. Each public method builds a property map from its arguments and from the
 * ScreenInfo given at construction. It then passes the map through one private track helper. That
 * helper forwards to TrackingFacade with the class-wide options unless the caller supplies its
 * own. No state changes between calls, so the methods can be called in any order.
 */
package com.valbeto.libraries.newscommonmodels.telemetry

import app.ui.base.ScreenInfo
import tracking.ContentTelemetryData
import tracking.TrackingFacade
import tracking.TrackingOptions

class BookmarkTelemetry(private val screenInfo: ScreenInfo) {
    private val trackingOptions: TrackingOptions = TrackingOptions(true, true, false)

    /**
     * Options default to the class-wide instance, so callers override them only by passing them
     * explicitly.
     */
    private fun track(
        event: String,
        eventProps: Map<String, Any?>,
        userProps: Map<String, Any?>? = null,
        commonProps: Map<String, Any?>? = null,
        accumulatingDoubleProps: Map<String, Int>? = null,
        trackingOptions: TrackingOptions = this.trackingOptions
    ) {
        TrackingFacade.trackProperties(
            event,
            eventProps,
            mixpanelCounts = accumulatingDoubleProps,
            trackRequestOption = trackingOptions
        )
    }

    fun trackContentSaved(
        isSaved: Boolean,
        source: String,
        data: ContentTelemetryData,
        url: String? = null
    ) {
        // The save flag picks both the event name here and the sign of the counter below.
        val eventName = if (isSaved) "Content Saved" else "Content Un-Saved"
        val properties = mapOf(
            "Source" to source,
            "Sub Source" to data.subSource,
            "Source Section" to screenInfo.section,
            "Content ID" to data.contentId,
            "Content Category" to data.contentCategory,
            "Content Title" to data.contentTitle,
            "Author Name" to data.authorName,
            "Content Type" to data.contentType,
            "Published Datetime" to data.publishedDateTime,
            "URL" to url
        )
        // The counter adds one on save and subtracts one on unsave. A save followed by an unsave
        // therefore nets zero.
        val contentSavedEventProperties = mapOf(
            "Content Saved" to if (isSaved) 1 else -1
        )

        // Save events replace the default options with Mixpanel alone, where the counter
        // accumulates. The screen-visit event keeps the class-wide options.
        track(
            event = eventName,
            eventProps = properties,
            accumulatingDoubleProps = contentSavedEventProperties,
            trackingOptions = TrackingOptions(firebase = false)
        )
    }

    fun trackScreenOpen() {
        val properties = mapOf(
            "Source" to screenInfo.previous,
            "Source Section" to screenInfo.section
        )

        track("Saved Content Section Visited", properties)
    }
}
