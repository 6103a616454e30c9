/*
 * Returns the UserPreferences from AppComponent.getGateway through Provider, the same getter
 * UserPreferencesProvider calls.
 */
package di;

import app.util2.r_2;

import app.di4.AppComponent;

import onboard.data.UserPreferences;

import jv.Provider;

public final class SyncSchedulerProvider implements Provider {
    public final AppComponent component;

    public SyncSchedulerProvider(AppComponent appComponent) {
        this.component = appComponent;
    }

    /**
     * The component is queried on every call, and the result passes through r_2.m before it is
     * returned.
     */
    @Override // jv.Provider
    public final Object get() {
        UserPreferences subscriberDataSource = this.component.getGateway();
        r_2.m(subscriberDataSource);
        return subscriberDataSource;
    }
}
