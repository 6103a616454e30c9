/*
 * Pairs an AuthUidChangeObserver with an AnalyticsTracker so both travel as one value.
 */
package app.di4

import app.tracking2.AnalyticsTracker
import auth3.AuthUidChangeObserver

class ServiceBundle(
    val tracker: AuthUidChangeObserver,
    val eventSink: AnalyticsTracker,
)
