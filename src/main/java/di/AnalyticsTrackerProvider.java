/*
 * Exposes the AnalyticsTracker that AppComponent.getNotificationChannels returns, through the
 * Provider interface.
 */
package di;

import app.util2.r_2;

import app.di4.AppComponent;

import settings.AnalyticsTracker;

import jv.Provider;

public final class AnalyticsTrackerProvider implements Provider {
    public final AppComponent component;

    public AnalyticsTrackerProvider(AppComponent appComponent) {
        this.component = appComponent;
    }

    /**
     * Each call asks the component again, runs r_2.m on the result and returns that same
     * reference, typed as Object.
     */
    @Override // jv.Provider
    public final Object get() {
        AnalyticsTracker analyticsPreferenceDataStore = this.component.getNotificationChannels();
        r_2.m(analyticsPreferenceDataStore);
        return analyticsPreferenceDataStore;
    }
}
