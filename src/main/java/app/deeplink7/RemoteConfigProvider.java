/*
 * Implements Provider over a CoreComponent rather than an AppComponent: each get() reads
 * LoginSharedPreferences from getAnalytics, passes it to Preconditions.checkNotNullFromComponent and returns it untyped.
 */
package app.deeplink7;

import dagger.internal.Preconditions;
import app.categorygrid.CoreComponent;
import javax.inject.Provider;
import app.login3.LoginSharedPreferences;

public final class RemoteConfigProvider implements Provider {
    public final CoreComponent component;

    public RemoteConfigProvider(CoreComponent coreComponent) {
        this.component = coreComponent;
    }

    @Override
    public final Object get() {
        LoginSharedPreferences remoteConfigProvider = this.component.getAnalytics();
        Preconditions.checkNotNullFromComponent(remoteConfigProvider);
        return remoteConfigProvider;
    }
}
