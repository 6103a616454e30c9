/*
 * Supplies UserPreferences: each get() reads the component's getGateway(), passes the result to
 * r_2.m and returns it without caching.
 */
package app.screen.base;

import app.di4.AppComponent;
import app.util2.r_2;
import jv.a_2;
import onboard.data.UserPreferences;

public final class UserPreferencesProvider implements a_2 {
    public final AppComponent source;

    public UserPreferencesProvider(AppComponent source) {
        this.source = source;
    }

    @Override
    public final Object get() {
        UserPreferences userPreferences = source.getGateway();
        r_2.m(userPreferences);
        return userPreferences;
    }
}
