/*
 * Provider that asks the AppComponent for its UserPreferences gateway on every get, without
 * caching, and throws if the component returns null.
 */
package app.di.providers2;

import app.di4.AppComponent;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import onboard.data.UserPreferences;

public final class SettingsProvider implements Provider {
    public final AppComponent component;

    public SettingsProvider(AppComponent appComponent) {
        this.component = appComponent;
    }

    @Override
    public final Object get() {
        UserPreferences preferences = component.getGateway();
        Preconditions.checkNotNullFromComponent(preferences);
        return preferences;
    }
}
