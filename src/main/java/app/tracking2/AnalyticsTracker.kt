/*
 * Defines the contract for sending named analytics events with property maps. Implementers only
 * need trackEvent, since tracking URLs default to null and the sample rate defaults to zero.
 */
package app.tracking2

import com.valbeto.libraries.core.logs.remote.NonDBSampleTrackingUrls

/**
 * Abstraction for tracking analytics events.
 */
interface AnalyticsTracker {
    fun trackEvent(eventName: String, eventProperties: Map<String, Any?>)

    fun getTrackingUrls(): NonDBSampleTrackingUrls? {
        return null
    }

    fun getSampleRate(): Int {
        return 0
    }

    companion object {}
}
