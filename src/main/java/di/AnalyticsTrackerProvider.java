/*
 * Exposes the AnalyticsTracker that AppComponent.analyticsTracker returns, through the
 * Provider interface.
 */
package di;

import dagger.internal.Preconditions;

import app.di4.AppComponent;

import settings.AnalyticsTracker;

import javax.inject.Provider;

public final class AnalyticsTrackerProvider implements Provider {
    public final AppComponent component;

    public AnalyticsTrackerProvider(AppComponent appComponent) {
        this.component = appComponent;
    }

    /**
     * Each call asks the component again, runs Preconditions.checkNotNullFromComponent on the result and returns that same
     * reference, typed as Object.
     */
    @Override // javax.inject.Provider
    public final Object get() {
        AnalyticsTracker analyticsPreferenceDataStore = this.component.analyticsTracker();
        Preconditions.checkNotNullFromComponent(analyticsPreferenceDataStore);
        return analyticsPreferenceDataStore;
    }
}
