/*
 * Turns AppComponent.getConfig(), an AppPreferences, into a javax.inject Provider.
 */
package app.di.providers2;

import app.di4.AppComponent;
import app.util2.AppUtils;
import javax.inject.Provider;
import preferences.AppPreferences;

public final class AppPreferencesProvider implements Provider
{
    public final AppComponent source;

    public AppPreferencesProvider(final AppComponent source) {
        this.source = source;
    }

    /**
     * Keeps no state beyond the component; every call delegates again and routes the value through
     * AppUtils.requireNonNullComponent.
     */
    @Override
    public final Object get() {
        final AppPreferences config = this.source.getConfig();
        AppUtils.requireNonNullComponent(config);
        return config;
    }
}
