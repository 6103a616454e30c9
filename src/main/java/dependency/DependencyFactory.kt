/*
 * The factory of the video-feed nudge's SubscriptionViewModel, in the shape of a generated Dagger
 * factory: create gives a Factory that builds the view model over the tracker its provider gives.
 */
package dependency

import app.di.service.SubscriptionTracker
import app.subscription.ui.SubscriptionViewModel
import dagger.internal.Factory
import javax.inject.Provider

class DependencyFactory {
    companion object {
        @JvmStatic
        fun create(trackerProvider: Provider<*>): Factory<SubscriptionViewModel> =
            Factory { SubscriptionViewModel(trackerProvider.get() as SubscriptionTracker) }
    }
}
