/*
 * Dagger factory for PaywallNudgeViewModel: get pulls a SubscriptionTracker from the provider on
 * every call and passes it to newInstance, which calls the constructor. The static create and
 * newInstance let callers build the factory or the view model without holding an instance.
 */
package com.valbeto.features.newsfeed.detail.ui.paywall;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.di.service.SubscriptionTracker;

public final class PaywallNudgeViewModel_Factory implements Factory<PaywallNudgeViewModel> {
    private final Provider<SubscriptionTracker> subscriptionTelemetryProvider;

    public PaywallNudgeViewModel_Factory(Provider<SubscriptionTracker> provider) {
        this.subscriptionTelemetryProvider = provider;
    }

    public static PaywallNudgeViewModel_Factory create(Provider<SubscriptionTracker> provider) {
        return new PaywallNudgeViewModel_Factory(provider);
    }

    public static PaywallNudgeViewModel newInstance(SubscriptionTracker subscriptionTracker) {
        return new PaywallNudgeViewModel(subscriptionTracker);
    }

    @Override
    public PaywallNudgeViewModel get() {
        return newInstance(this.subscriptionTelemetryProvider.get());
    }
}
