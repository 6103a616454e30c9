/*
 * The media-preview video screen's subscription tracker, for its ScreenInfo.
 */
package tracker

import app.di.service.SubscriptionTracker
import app.ui.base.ScreenInfo
import dagger.internal.Factory
import javax.inject.Provider

/**
 * Reads the ScreenInfo provider on every get and returns a new SubscriptionTracker each time;
 * create only wraps the constructor.
 */
class TrackerFactory(private val screenInfo: Provider<ScreenInfo>) : Factory<SubscriptionTracker> {
    override fun get() = SubscriptionTracker(screenInfo.get())

    companion object {
        fun create(screenInfo: Provider<ScreenInfo>) = TrackerFactory(screenInfo)
    }
}
