/*
 * Pairs an AuthUidChangeObserver with an AnalyticsTracker so both travel as one value.
 */
package app.di4

class ServiceBundle(
    val tracker: AuthUidChangeObserver,
    val eventSink: AnalyticsTracker,
)
