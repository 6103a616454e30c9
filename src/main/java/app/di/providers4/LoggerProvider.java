/*
 * Supplies the AnalyticsTracker from AppComponent.analyticsTracker(), checked with
 * AppUtils.checkNotNull. The component is asked on every get(), because this provider holds no
 * result.
 */
package app.di.providers4;

import javax.inject.Provider;

import app.di4.AppComponent;
import app.util2.AppUtils;
import settings.AnalyticsTracker;

public final class LoggerProvider implements Provider<AnalyticsTracker> {
    public final AppComponent component;

    public LoggerProvider(final AppComponent component) {
        this.component = component;
    }

    @Override
    public AnalyticsTracker get() {
        AnalyticsTracker tracker = component.analyticsTracker();
        AppUtils.checkNotNull(tracker);
        return tracker;
    }
}
