/*
 * Exposes a subscription tracker through a ViewModel with no other state.
 */
package media.preview.listeners

import androidx.lifecycle.ViewModel
import app.di.service.SubscriptionTracker

internal class SubscriptionViewModel(val subscriptionTelemetry: SubscriptionTracker) :
    ViewModel()
