/*
 * Provides the AppPreferences taken from AppComponent.getConfig() on each get() call; the value
 * passes AppUtils.requireNonNullComponent first, and callers must cast the returned Object back to
 * AppPreferences.
 */
package app.deeplink8;

import app.di4.AppComponent;
import app.util2.AppUtils;

import javax.inject.Provider;
import preferences.AppPreferences;

public final class SettingsProvider implements Provider {
    public final AppComponent dataSource;

    public SettingsProvider(AppComponent appComponent) {
        this.dataSource = appComponent;
    }

    @Override
    public final Object get() {
        AppPreferences appPreferences = this.dataSource.getConfig();
        AppUtils.requireNonNullComponent(appPreferences);
        return appPreferences;
    }
}
