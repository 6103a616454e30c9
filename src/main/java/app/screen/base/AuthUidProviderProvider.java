/*
 * Supplies the AuthUidProvider on demand: every get() call asks the component's getAuthProvider(),
 * passes the value to Preconditions.checkNotNullFromComponent and returns it.
 */
package app.screen.base;

import app.di4.AppComponent;
import auth3.AuthUidProvider;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AuthUidProviderProvider implements Provider {
    public final AppComponent source;

    public AuthUidProviderProvider(AppComponent source) {
        this.source = source;
    }

    @Override
    public final Object get() {
        AuthUidProvider authUidProvider = source.getAuthProvider();
        Preconditions.checkNotNullFromComponent(authUidProvider);
        return authUidProvider;
    }
}
