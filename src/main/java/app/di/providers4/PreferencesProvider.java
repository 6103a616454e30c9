/*
 * Supplies the AuthUidProvider that AppComponent.getAuthProvider() returns, checked with
 * AppUtils.checkNotNull. Each get() goes back to the component rather than reusing an earlier
 * result.
 */
package app.di.providers4;

import javax.inject.Provider;

import app.di4.AppComponent;
import app.util2.AppUtils;
import auth3.AuthUidProvider;

public final class PreferencesProvider implements Provider<AuthUidProvider> {
    public final AppComponent component;

    public PreferencesProvider(final AppComponent component) {
        this.component = component;
    }

    @Override
    public AuthUidProvider get() {
        AuthUidProvider authUidProvider = component.getAuthProvider();
        AppUtils.checkNotNull(authUidProvider);
        return authUidProvider;
    }
}
