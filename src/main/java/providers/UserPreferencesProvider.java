/*
 * Exposes the UserPreferences returned by AppComponent.getGateway as a Provider, so code that
 * takes a Provider can fetch it lazily.
 */
package providers;

import dagger.internal.Preconditions;

import onboard.data.UserPreferences;

import app.di4.AppComponent;

import javax.inject.Provider;

public final class UserPreferencesProvider implements Provider {
    public final AppComponent component;

    public UserPreferencesProvider(AppComponent appComponent) {
        this.component = appComponent;
    }

    /**
     * Each call queries the component again; the result goes through Preconditions.checkNotNullFromComponent and is then returned
     * unchanged.
     */
    @Override // javax.inject.Provider
    public final Object get() {
        UserPreferences subscriberDataSource = this.component.getGateway();
        Preconditions.checkNotNullFromComponent(subscriberDataSource);
        return subscriberDataSource;
    }
}
