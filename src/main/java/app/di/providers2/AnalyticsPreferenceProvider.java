/*
 * Makes AppComponent's GoogleAnalyticsPreference, obtained through googleAnalyticsPreference(), available as a
 * javax.inject Provider.
 */
package app.di.providers2;

import app.analytics5.GoogleAnalyticsPreference;
import app.di4.AppComponent;
import app.util2.AppUtils;
import javax.inject.Provider;

public final class AnalyticsPreferenceProvider implements Provider
{
    public final AppComponent source;

    public AnalyticsPreferenceProvider(final AppComponent source) {
        this.source = source;
    }

    /**
     * Each call fetches it again and returns it after AppUtils.requireNonNullComponent, so its
     * lifetime is whatever the component gives.
     */
    @Override
    public final Object get() {
        final GoogleAnalyticsPreference scheduler = this.source.googleAnalyticsPreference();
        AppUtils.requireNonNullComponent(scheduler);
        return scheduler;
    }
}
