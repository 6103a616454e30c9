/*
 * ViewModel holding only a SubscriptionTracker, kept across configuration changes with its owner.
 */
package app.subscription.ui

import androidx.lifecycle.ViewModel
import app.di.service.SubscriptionTracker

class SubscriptionViewModel(
    val subscriptionTelemetry: SubscriptionTracker
) : ViewModel()
