/*
 * Adapts AppComponent.getConfig() into a javax.inject Provider of AppPreferences, doing the same
 * as AppPreferencesProvider.
 */
package app.providers.data;

import app.di4.AppComponent;
import app.util2.AppUtils;
import javax.inject.Provider;
import preferences.AppPreferences;

public final class AppPreferencesDataProvider implements Provider
{
    public final AppComponent source;

    public AppPreferencesDataProvider(final AppComponent source) {
        this.source = source;
    }

    /**
     * Re-reads the component on each call and returns the value after
     * AppUtils.requireNonNullComponent.
     */
    @Override
    public final Object get() {
        final AppPreferences config = this.source.getConfig();
        AppUtils.requireNonNullComponent(config);
        return config;
    }
}
