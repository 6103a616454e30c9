/*
 * Supplies the AuthUidProvider from an AppComponent's getAuthProvider, run through
 * AppUtils.requireNonNullComponent before it is returned on each call; this provider keeps no
 * copy.
 */
package app.provider.data;

import app.di4.AppComponent;
import app.util2.AppUtils;
import auth3.AuthUidProvider;
import javax.inject.Provider;

public final class UserProfileProvider implements Provider<AuthUidProvider> {
    public final AppComponent component;

    public UserProfileProvider(final AppComponent component) {
        this.component = component;
    }

    @Override
    public AuthUidProvider get() {
        AuthUidProvider authUidProvider = component.getAuthProvider();
        AppUtils.requireNonNullComponent(authUidProvider);
        return authUidProvider;
    }
}
