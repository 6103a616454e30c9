/*
 * Exposes the AnalyticsTracker from AppComponent.analyticsTracker() through a javax.inject
 * Provider.
 */
package app.di.providers2;

import app.di4.AppComponent;
import app.util2.AppUtils;
import javax.inject.Provider;
import settings.AnalyticsTracker;

public final class AnalyticsTrackerProvider implements Provider
{
    public final AppComponent source;

    public AnalyticsTrackerProvider(final AppComponent source) {
        this.source = source;
    }

    /**
     * Reads the component anew on each call and returns that reference once
     * AppUtils.requireNonNullComponent has received it.
     */
    @Override
    public final Object get() {
        final AnalyticsTracker notificationChannels = this.source.analyticsTracker();
        AppUtils.requireNonNullComponent(notificationChannels);
        return notificationChannels;
    }
}
