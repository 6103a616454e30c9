/*
 * Builds a new SubscriptionStatusViewModel on each get call. It reads five providers once each, in
 * field order, and passes their values straight to the constructor. The field names do not
 * describe what each field supplies; its generic type does, so configProvider yields the
 * subscription use case and planProvider yields the tracker.
 */
package app.provider4;

import app.di.service.SubscriptionTracker;
import app.factory2.ProviderFactory2;
import app.premium.GetSubscriptionUseCase;
import app.premium.IsRecurringPaymentUseCase;

public final class FeatureFactoryProvider implements dagger.internal.Factory {
    public final javax.inject.Provider<GetSubscriptionUseCase> configProvider;
    public final javax.inject.Provider<IsRecurringPaymentUseCase> settingsProvider;
    public final javax.inject.Provider<String> titleProvider;
    public final javax.inject.Provider<String> subtitleProvider;
    public final javax.inject.Provider<SubscriptionTracker> planProvider;

    public FeatureFactoryProvider(javax.inject.Provider configProvider, ProviderFactory2 settingsProvider, javax.inject.Provider titleProvider, javax.inject.Provider subtitleProvider, javax.inject.Provider planProvider) {
        this.configProvider = configProvider;
        this.settingsProvider = settingsProvider;
        this.titleProvider = titleProvider;
        this.subtitleProvider = subtitleProvider;
        this.planProvider = planProvider;
    }

    @Override
    public final Object get() {
        // The locals shadow the fields, so every provider read here needs the this. qualifier to
        // reach the field.
        GetSubscriptionUseCase configProvider = this.configProvider.get();
        IsRecurringPaymentUseCase settingsProvider = this.settingsProvider.get();
        String title = this.titleProvider.get();
        String subtitle = this.subtitleProvider.get();
        SubscriptionTracker subscriptionStatusTelemetry = this.planProvider.get();
        return new SubscriptionStatusViewModel(configProvider, settingsProvider, title, subtitle, subscriptionStatusTelemetry);
    }
}
