/*
 * Builds a new SubscriptionStatusViewModel on each get call. It reads five providers once each, in
 * field order, and passes their values straight to the constructor. Each field is
 * named for the SubscriptionStatusViewModel constructor parameter it supplies.
 */
package app.provider4;

import app.di.service.SubscriptionTracker;
import app.factory2.ProviderFactory2;
import app.premium.GetSubscriptionUseCase;
import app.premium.IsRecurringPaymentUseCase;

public final class FeatureFactoryProvider implements dagger.internal.Factory {
    public final javax.inject.Provider<GetSubscriptionUseCase> fetchSubscriptionStatusUseCaseProvider;
    public final javax.inject.Provider<IsRecurringPaymentUseCase> isRecurringPaymentUseCaseProvider;
    public final javax.inject.Provider<String> termsAndConditionURLProvider;
    public final javax.inject.Provider<String> subscriptionFaqURLProvider;
    public final javax.inject.Provider<SubscriptionTracker> subscriptionTelemetryProvider;

    public FeatureFactoryProvider(javax.inject.Provider fetchSubscriptionStatusUseCaseProvider, ProviderFactory2 isRecurringPaymentUseCaseProvider, javax.inject.Provider termsAndConditionURLProvider, javax.inject.Provider subscriptionFaqURLProvider, javax.inject.Provider subscriptionTelemetryProvider) {
        this.fetchSubscriptionStatusUseCaseProvider = fetchSubscriptionStatusUseCaseProvider;
        this.isRecurringPaymentUseCaseProvider = isRecurringPaymentUseCaseProvider;
        this.termsAndConditionURLProvider = termsAndConditionURLProvider;
        this.subscriptionFaqURLProvider = subscriptionFaqURLProvider;
        this.subscriptionTelemetryProvider = subscriptionTelemetryProvider;
    }

    @Override
    public final Object get() {
        GetSubscriptionUseCase fetchSubscriptionStatusUseCase = this.fetchSubscriptionStatusUseCaseProvider.get();
        IsRecurringPaymentUseCase isRecurringPaymentUseCase = this.isRecurringPaymentUseCaseProvider.get();
        String termsAndConditionURL = this.termsAndConditionURLProvider.get();
        String subscriptionFaqURL = this.subscriptionFaqURLProvider.get();
        SubscriptionTracker subscriptionStatusTelemetry = this.subscriptionTelemetryProvider.get();
        return new SubscriptionStatusViewModel(fetchSubscriptionStatusUseCase, isRecurringPaymentUseCase, termsAndConditionURL, subscriptionFaqURL, subscriptionStatusTelemetry);
    }
}
