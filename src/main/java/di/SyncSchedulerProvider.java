/*
 * Returns the UserPreferences from AppComponent.getGateway through Provider, the same getter
 * UserPreferencesProvider calls.
 */
package di;

import dagger.internal.Preconditions;

import app.di4.AppComponent;

import onboard.data.UserPreferences;

import javax.inject.Provider;

public final class SyncSchedulerProvider implements Provider {
    public final AppComponent component;

    public SyncSchedulerProvider(AppComponent appComponent) {
        this.component = appComponent;
    }

    /**
     * The component is queried on every call, and the result passes through Preconditions.checkNotNullFromComponent before it is
     * returned.
     */
    @Override // javax.inject.Provider
    public final Object get() {
        UserPreferences subscriberDataSource = this.component.getGateway();
        Preconditions.checkNotNullFromComponent(subscriberDataSource);
        return subscriberDataSource;
    }
}
