/*
 * Sends banner prompt analytics events for clicks, dismissals and first display through
 * TrackingFacade. All three events share one property map, built from the current screen and the
 * banner title, and the same fixed tracking options. The show event is guarded by per-instance
 * state, so only the first call to sendBannerPromptShownOnce on a given instance sends anything.
 */
package com.valbeto.features.newsfeed.banner.utils

import app.ui.base.ScreenInfo
import tracking.TrackingFacade
import tracking.TrackingOptions

class BannerTelemetry(private val screenInfo: ScreenInfo) {

    private val trackingOptions =
        TrackingOptions(
            true,
            true,
            false,
            false
        )
    /**
     * Set on the first show report and never reset, so reporting another show needs a new
     * instance.
     */
    private var bannerShowTracking = false

    private fun coreBannerPropertyMap(title: String) = mapOf(
        Pair("Source", screenInfo.current),
        Pair("Prompt Type", "Banner"),
        Pair("Prompt Title", title),
        Pair("Prompt Category", "Feed Banner"),
        Pair("Prompt Position", "Top")
    )

    fun sendBannerPromptClicked(title: String) {
        TrackingFacade.trackEvent(
            eventName = "In-App Prompt Clicked",
            propertyMap = coreBannerPropertyMap(title),
            trackRequestOption = trackingOptions
        )
    }

    fun sendBannerPromptDismissed(title: String) {
        TrackingFacade.trackEvent(
            eventName = "In-App Prompt Dismissed",
            propertyMap = coreBannerPropertyMap(title),
            trackRequestOption = trackingOptions
        )
    }

    fun sendBannerPromptShownOnce(title: String) {
        if (bannerShowTracking) {
            return
        }
        bannerShowTracking = true
        TrackingFacade.trackEvent(
            eventName = "In-App Prompt Shown",
            propertyMap = coreBannerPropertyMap(title),
            trackRequestOption = trackingOptions
        )
    }
}
