/*
 * Supplies UserPreferences: each get() reads the component's getGateway(), passes the result to
 * Preconditions.checkNotNullFromComponent and returns it without caching.
 */
package app.screen.base;

import app.di4.AppComponent;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import onboard.data.UserPreferences;

public final class UserPreferencesProvider implements Provider {
    public final AppComponent source;

    public UserPreferencesProvider(AppComponent source) {
        this.source = source;
    }

    @Override
    public final Object get() {
        UserPreferences userPreferences = source.getGateway();
        Preconditions.checkNotNullFromComponent(userPreferences);
        return userPreferences;
    }
}
