/*
 * Supplies the UserPreferences returned by the AppComponent's getSubscriptionStore(); nothing is
 * stored here, so every get() goes back to the component, checks the value with
 * AppUtils.requireNonNullComponent and returns it.
 */
package app.deeplink8;

import app.di4.AppComponent;
import app.util2.AppUtils;

import javax.inject.Provider;
import onboard.data.UserPreferences;

public final class UserProvider implements Provider {
    public final AppComponent dataSource;

    public UserProvider(AppComponent appComponent) {
        this.dataSource = appComponent;
    }

    @Override
    public final Object get() {
        UserPreferences userPreferences = this.dataSource.getSubscriptionStore();
        AppUtils.requireNonNullComponent(userPreferences);
        return userPreferences;
    }
}
