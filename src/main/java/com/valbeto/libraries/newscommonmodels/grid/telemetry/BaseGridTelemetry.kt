/*
 * Serves as the base for the grid telemetry classes. Every event goes through track, which
 * forwards the name, the property map and the optional maps to TrackingFacade. It uses the
 * object's own TrackingOptions unless the caller passes others.
 */
package com.valbeto.libraries.newscommonmodels.grid.telemetry

import tracking.TrackingFacade
import tracking.TrackingOptions

open class BaseGridTelemetry {
    /**
     * Built once per telemetry object and used as the default options for every track call that
     * does not supply its own.
     */
    private val trackingOptions = TrackingOptions(
        false,
        true,
        false,
    )

    fun track(
        eventName: String, propertyMap: Map<String, Any?>,
        userAttributes: Map<String, Any?>? = null,
        eventContext: Map<String, Any?>? = null,
        context: Map<String, Int>? = null,
        trackingOption: TrackingOptions = trackingOptions,
    ) {
        TrackingFacade.trackProperties(
            eventName = eventName,
            propertyMap = propertyMap,
            mixpanelCounts = context,
            trackRequestOption = trackingOption
        )
    }
}
