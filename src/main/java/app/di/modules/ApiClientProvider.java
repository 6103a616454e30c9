/*
 * Returns the LoginSharedPreferences that the held AppComponent gives from loginSharedPreferences(),
 * looked up on every get() call and passed through AppUtils.requireNonNullComponent before being
 * returned.
 */
package app.di.modules;

import app.di4.AppComponent;
import app.util2.AppUtils;

import app.login3.LoginSharedPreferences;
import javax.inject.Provider;

public final class ApiClientProvider implements Provider {
    public final AppComponent component;

    public ApiClientProvider(AppComponent appComponent) {
        this.component = appComponent;
    }

    @Override
    public final Object get() {
        LoginSharedPreferences loginSharedPreferences = this.component.loginSharedPreferences();
        AppUtils.requireNonNullComponent(loginSharedPreferences);
        return loginSharedPreferences;
    }
}
