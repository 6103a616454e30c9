/*
 * Implements Provider over the core component (AppComponent): each get() reads
 * LoginSharedPreferences from getAnalytics, passes it to Preconditions.checkNotNullFromComponent and returns it untyped.
 */
package app.deeplink7;

import dagger.internal.Preconditions;
import app.di4.AppComponent;
import javax.inject.Provider;
import app.login3.LoginSharedPreferences;

public final class RemoteConfigProvider implements Provider {
    public final AppComponent component;

    public RemoteConfigProvider(AppComponent coreComponent) {
        this.component = coreComponent;
    }

    @Override
    public final Object get() {
        LoginSharedPreferences remoteConfigProvider = this.component.getAnalytics();
        Preconditions.checkNotNullFromComponent(remoteConfigProvider);
        return remoteConfigProvider;
    }
}
