/*
 * The factory of the media-preview nudge's SubscriptionViewModel, in the shape of a generated Dagger
 * factory: create gives a Factory that builds the view model over the tracker its provider gives.
 */
package nudgefactory

import app.di.service.SubscriptionTracker
import dagger.internal.Factory
import javax.inject.Provider
import media.preview.listeners.SubscriptionViewModel

class SubscriptionViewModelFactory {
    companion object {
        @JvmStatic
        internal fun create(trackerProvider: Provider<*>): Factory<SubscriptionViewModel> =
            Factory { SubscriptionViewModel(trackerProvider.get() as SubscriptionTracker) }
    }
}
