/*
 * Exposes the UserPreferences that AppComponent returns from getGateway() as an injectable
 * Provider.
 */
package app.di.providers2;

import app.di4.AppComponent;
import app.util2.AppUtils;
import javax.inject.Provider;
import onboard.data.UserPreferences;

public final class UserPreferencesProvider implements Provider
{
    public final AppComponent source;

    public UserPreferencesProvider(final AppComponent source) {
        this.source = source;
    }

    /**
     * Fetches afresh per call and returns that same reference after passing it to
     * AppUtils.requireNonNullComponent.
     */
    @Override
    public final Object get() {
        final UserPreferences gateway = this.source.getGateway();
        AppUtils.requireNonNullComponent(gateway);
        return gateway;
    }
}
