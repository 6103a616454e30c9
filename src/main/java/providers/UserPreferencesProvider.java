/*
 * Exposes the UserPreferences returned by AppComponent.getGateway as a Provider, so code that
 * takes a Provider can fetch it lazily.
 */
package providers;

import app.util2.r_2;

import onboard.data.UserPreferences;

import app.di4.AppComponent;

import jv.Provider;

public final class UserPreferencesProvider implements Provider {
    public final AppComponent component;

    public UserPreferencesProvider(AppComponent appComponent) {
        this.component = appComponent;
    }

    /**
     * Each call queries the component again; the result goes through r_2.m and is then returned
     * unchanged.
     */
    @Override // jv.Provider
    public final Object get() {
        UserPreferences subscriberDataSource = this.component.getGateway();
        r_2.m(subscriberDataSource);
        return subscriberDataSource;
    }
}
