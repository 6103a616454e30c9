/*
 * Packs five referring-parameter strings into a fixed tech-log event map and sends it on the TECH
 * channel through TrackingFacade, using one shared options object.
 */
package app.di3

import tracking.TrackingChannel
import tracking.TrackingFacade
import tracking.TrackingOptions
import tracking.trackEventWithParams

/*
 * Logs referring parameters to tech analysis for branch integration.
 */

class ReferringParamsLogger {
    /**
     * Built once per instance and reused for every event: tracking enabled, GMS paths included,
     * AppsFlyer excluded.
     */
    val config = TrackingOptions(
        enabled = true,
        includeGmsPaths = true,
        includeAppsFlyer = false
    )

    private fun trackTechLog(params: Map<String, String>) {
        TrackingFacade.trackEventWithParams(
            TrackingChannel.TECH,
            eventName = "Tech Log",
            eventParams = params,
            options = config
        )
    }

    /** The tech log of the deep-link code: the values as text, a null one as empty text. */
    fun sendTechLog(params: Map<String, Any?>) = trackTechLog(params.mapValues { it.value?.toString().orEmpty() })

    fun logReferringParams(
        firstReferringParamsSync: String,
        firstReferringParams: String,
        currentReferringParams: String,
        latestReferringParamsSync: String,
        latestReferringParams: String
    ) {
        // Arguments fill property slots 1 to 5 in declaration order, so reordering the parameters
        // changes which property each value lands in.
        trackTechLog(
            mapOf(
                "Tech Event Name" to "branchFirstReferParam",
                "Tech Property 1" to firstReferringParamsSync,
                "Tech Property 2" to firstReferringParams,
                "Tech Property 3"  to currentReferringParams,
                "Tech Property 4" to latestReferringParamsSync,
                "Tech Property 5" to latestReferringParams
            )
        )
    }

}
