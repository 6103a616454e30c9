/*
 * Supplies the AuthUidProvider on demand: every get() call asks the component's getAuthProvider(),
 * passes the value to r_2.m and returns it.
 */
package app.screen.base;

import app.di4.AppComponent;
import auth3.AuthUidProvider;
import app.util2.r_2;
import jv.a_2;

public final class AuthUidProviderProvider implements a_2 {
    public final AppComponent source;

    public AuthUidProviderProvider(AppComponent source) {
        this.source = source;
    }

    @Override
    public final Object get() {
        AuthUidProvider authUidProvider = source.getAuthProvider();
        r_2.m(authUidProvider);
        return authUidProvider;
    }
}
