/*
 * Provider whose get returns the UserPreferences from the given AppComponent on every call, after
 * passing it to Preconditions.checkNotNullFromComponent; nothing is cached here.
 */
package di.providers;

import app.di4.AppComponent;
import onboard.data.UserPreferences;

public final class FirstServiceProvider implements javax.inject.Provider {
    public final AppComponent delegate;

    public FirstServiceProvider(AppComponent component) {
        this.delegate = component;
    }

    @Override
    public final Object get() {
        UserPreferences srv = delegate.getGateway();
        dagger.internal.Preconditions.checkNotNullFromComponent(srv);
        return srv;
    }
}
