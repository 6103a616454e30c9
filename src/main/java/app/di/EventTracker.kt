/*
 * Single hook for reporting an event type with its content string.
 */
package app.di

interface EventTracker {
    fun trackEvent(
        eventType: String,
        content: String,
    )
}
