/*
 * Supplies the UserPreferences object from the component's getSubscriptionStore, passed through
 * AppUtils.requireNonNullComponent on every get, without keeping it.
 */
package app.provider.data;

import app.di4.AppComponent;
import app.util2.AppUtils;
import javax.inject.Provider;
import onboard.data.UserPreferences;

public final class ThemeProvider implements Provider<UserPreferences> {
    public final AppComponent component;

    public ThemeProvider(final AppComponent component) {
        this.component = component;
    }

    @Override
    public UserPreferences get() {
        UserPreferences userPreferences = component.getSubscriptionStore();
        AppUtils.requireNonNullComponent(userPreferences);
        return userPreferences;
    }
}
