/*
 * Wraps AppComponent.getAuthProvider() as a Provider of AuthUidProvider for injection sites.
 */
package app.di.providers2;

import app.di4.AppComponent;
import app.util2.AppUtils;
import auth3.AuthUidProvider;
import javax.inject.Provider;

public final class AuthUidProviderSupplier implements Provider
{
    public final AppComponent source;

    public AuthUidProviderSupplier(final AppComponent source) {
        this.source = source;
    }

    /**
     * Returns whatever the component yields on each call, after AppUtils.requireNonNullComponent
     * has been given it.
     */
    @Override
    public final Object get() {
        final AuthUidProvider authProvider = this.source.getAuthProvider();
        AppUtils.requireNonNullComponent(authProvider);
        return authProvider;
    }
}
